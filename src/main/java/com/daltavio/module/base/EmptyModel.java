/*
 * Model with no requests of its own, only the inherited api and helper.
 */
package com.daltavio.module.base;

public class EmptyModel extends BaseModel {
}
