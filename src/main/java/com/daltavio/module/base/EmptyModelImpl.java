/*
 * Model with no requests of its own beyond what it inherits from BaseModel.
 */
package com.daltavio.module.base;

public class EmptyModelImpl extends BaseModel {
}
