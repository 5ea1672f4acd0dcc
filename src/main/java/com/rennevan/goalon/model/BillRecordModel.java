/*
 * Declares a raw BaseModel subtype with no members of its own.
 */
package com.rennevan.goalon.model;

public class BillRecordModel extends BaseModel {
}
