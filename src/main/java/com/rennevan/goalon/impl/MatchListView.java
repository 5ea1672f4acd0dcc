/*
 * Extends BaseView, so an implementer supplies both updateData and updateMetchListData and, with
 * two abstract methods, cannot be a lambda.
 */
package com.rennevan.goalon.impl;

import com.rennevan.goalon.model.MatchBetInfoModel;

import java.util.List;

public interface MatchListView extends BaseView {
    void updateMetchListData(List<MatchBetInfoModel> matchBetInfoModels);
}
