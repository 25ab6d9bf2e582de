/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.daltavio.entity;

public class EmptyEntity {
}
