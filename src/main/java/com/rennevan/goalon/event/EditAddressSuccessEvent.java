/*
 * Has no fields, so a receiver can act only on the fact that an instance arrived.
 */
package com.rennevan.goalon.event;

//编辑成功
public class EditAddressSuccessEvent {
    public EditAddressSuccessEvent() {
    }
}
