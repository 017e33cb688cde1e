/*
 * Reuses the wrong-question page for a collected question by rewriting its arguments in onCreate.
 * A collected question under "data" is copied field by field into a wrong-question object, and the
 * number under "pso" is copied to "pos".
 */
package com.zenreria.app.auxiliarypolice.fragment;

import android.os.Bundle;

import com.zenreria.app.auxiliarypolice.bean.AuCollectQuestion;
import com.zenreria.app.auxiliarypolice.bean.AuErrorQuestion;

/**
 * 收藏题页：显示与作答同错题页。AuCollectActivity 传入 "data"（AuCollectQuestion）和 "pso"（序号），
 * 这里换成错题页读取的 "data"（AuErrorQuestion）和 "pos"。
 */
public class AuCollectFragment extends AuErrorFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // 恢复页面时参数已是换过的错题，不再转换
        if (bundle != null && bundle.getSerializable("data") instanceof AuCollectQuestion) {
            AuCollectQuestion collect = (AuCollectQuestion) bundle.getSerializable("data");
            // Fields are passed in the wrong-question constructor's order, with the collect id
            // first and the question's own id second.
            AuErrorQuestion question = new AuErrorQuestion(collect.getCollectId(), collect.getId(), collect.getTitle(), collect.getType(),
                    collect.getLevel(), collect.getFenxi(), collect.getAnswer(), collect.getSelection(), collect.getChapter(),
                    collect.getSection(), collect.getChapterName(), collect.getSectionName(), collect.getCourseName(), collect.getNum(),
                    null, null, collect.getNote());
            // 选项和作答数组与收藏题共用，答题卡读到的是同一份作答
            question.setOptions(collect.getOptions());
            question.setOptionList(collect.getOptionList());
            question.setIsanswer(collect.isIsanswer());
            // Putting the converted object back under the same key is what makes the instanceof
            // check fail on a restored page.
            bundle.putSerializable("data", question);
            // Bundle.getInt returns 0 when "pso" is absent, so such a page opens at position 0.
            bundle.putInt("pos", bundle.getInt("pso"));
        }
    }
}
