package com.rennevan.goalon.model;

/**
 * Return type of ApiService.getInviteRecordList; nothing reads it.
 */
public class InviteRecordModel extends BaseModel {
}
