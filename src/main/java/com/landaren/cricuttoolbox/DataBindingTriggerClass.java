/*
 * An empty class with no fields or methods.
 */
package com.landaren.cricuttoolbox;

public class DataBindingTriggerClass {
}
