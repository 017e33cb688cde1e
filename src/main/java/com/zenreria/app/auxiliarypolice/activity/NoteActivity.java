/*
 * Lets the user write or edit one note and returns the text through EventBus rather than a result
 * intent. start() copies the caller's Bundle into the Intent. onCreate binds the views with
 * ButterKnife before initData() reads the "content" and "id" extras, so binding must come first or
 * the fields are still null. Saving posts an EventNote with the trimmed text and the id the screen
 * was opened with, then closes the screen.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.base.BaseActivity;
import com.zenreria.app.auxiliarypolice.bean.EventNote;

import org.greenrobot.eventbus.EventBus;

public class NoteActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.note_ed)
    public EditText noteEd;
    /**
     * Id taken from the "id" extra. It stays null when the activity starts without extras, and it
     * is passed back unchanged inside the EventNote.
     */
    public String noteId;

    public static void start(Context context, Bundle bundle) {
        Intent starter = new Intent(context, NoteActivity.class);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    private void initData() {
        tvTitle.setText(R.string.note_title);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String content = bundle.getString("content");
            noteId = bundle.getString("id");
            if (!TextUtils.isEmpty(content)) {
                noteEd.setText(content);
            }
            // Moves the cursor to the end of any prefilled text so typing appends. For example, 12
            // prefilled characters put the cursor at 12.
            noteEd.setSelection(noteEd.getText().length());
        }
    }

    private void saveNote() {
        String text = noteEd.getText().toString().trim();
        // Input of only whitespace trims to empty, so it is rejected with a toast and the screen
        // stays open.
        if (TextUtils.isEmpty(text)) {
            showToast(R.string.note_null);
        } else {
            EventBus.getDefault().post(new EventNote(text, noteId));
            showToast(R.string.note_success);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        ButterKnife.bind(this);
        initData();
    }

    @OnClick({R.id.rl_back, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                saveNote();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
