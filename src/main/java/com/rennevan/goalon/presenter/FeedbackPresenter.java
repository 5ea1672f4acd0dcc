/*
 * Stateless pass-through that sends the feedback content and contact to FeedbackModel, reporting
 * to the caller's callback.
 */
package com.rennevan.goalon.presenter;

import com.rennevan.goalon.impl.BaseHttpCallBack;
import com.rennevan.goalon.model.FeedbackModel;

public class FeedbackPresenter {
    public FeedbackPresenter() {
    }

    public void feedback(String content, String contact, BaseHttpCallBack callback) {
        FeedbackModel.feedback(content,contact,callback);
    }
}
