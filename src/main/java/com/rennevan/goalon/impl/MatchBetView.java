/*
 * Receives four separate updates: an error code alone, bet info, cases, and bet counts, whose
 * MatchBetNumModel type is what ApiService.getMatchBetNum returns.
 */
package com.rennevan.goalon.impl;

import com.rennevan.goalon.model.MatchBetInfoModel;
import com.rennevan.goalon.model.MatchBetNumModel;
import com.rennevan.goalon.model.MatchInfoCaseModel;

public interface MatchBetView {
    void updateGetMatchInfoError(int code);

    //投注玩法数据更新
    void updateMatchBetInfoData(MatchBetInfoModel matchBetInfoModel);

    void updateMatchCases(MatchInfoCaseModel matchInfoCaseModels);

    void updateMatchBetNumData(MatchBetNumModel matchBetNumModel);
}
