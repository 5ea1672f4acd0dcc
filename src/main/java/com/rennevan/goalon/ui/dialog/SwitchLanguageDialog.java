/*
 * Lists the languages from LanguageType. Confirm scans the same model list for the first entry
 * marked selected, switches the app to its code, broadcasts that code, then dismisses. The list
 * given to the adapter is the one confirm reads, so a selection must be recorded on those model
 * objects to take effect.
 */
package com.rennevan.goalon.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rennevan.goalon.R;
import com.rennevan.goalon.base.LanguageType;
import com.rennevan.goalon.ui.adapter.LanguageSwitchRvAdapter;

import java.util.List;

/**
 * Language picker. Confirm applies the selected language and posts its code on
 * SWITCH_LANGUAGE_EVENT so open screens relabel themselves.
 */
public class SwitchLanguageDialog extends BaseDialog {

    public SwitchLanguageDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_switch_language);
        // Kept local and captured by the confirm listener. No copy is made, so the adapter and the
        // button share one list.
        List<LanguageType.LanguageModel> list = LanguageType.getLanguageList(mContext);
        RecyclerView rv = findViewById(R.id.dialog_language_rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(new LanguageSwitchRvAdapter(mContext, list));
        findViewById(R.id.dialog_language_iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.dialog_language_btn_confirm).setOnClickListener(v -> {
            // Only the first selected model is applied. With none selected, the dialog just closes
            // without switching.
            for (LanguageType.LanguageModel model : list) {
                if (model.isSelector()) {
                    LanguageType.switchLanguage(model.getCode(), mContext);
                    // Posted after switchLanguage returns, with the same code that was just
                    // applied.
                    LiveEventBus.get("SWITCH_LANGUAGE_EVENT").post(model.getCode());
                    break;
                }
            }
            dismiss();
        });
    }
}
