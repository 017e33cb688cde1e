/*
 * Lets the user search the exam questions of the current level by title keyword, and keeps a
 * search history for each level that is shown as clickable tags. onResume calls initView, which
 * fetches the DAOs from the shared session and rebuilds the tags from the 20 most recent entries.
 * search records the term, opens the results screen when any title matches and then calls initView
 * again to refresh the tags. Clearing the history first asks for confirmation in a PublicDialog,
 * deletes the entries on a worker thread and then switches the views to the empty state on the UI
 * thread. The level read from SpStore scopes every history and question query.
 */
package com.zenreria.app.auxiliarypolice.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreria.app.auxiliarypolice.R;
import com.zenreria.app.auxiliarypolice.base.AppAppLication;
import com.zenreria.app.auxiliarypolice.base.BaseActivity;
import com.zenreria.app.auxiliarypolice.bean.HistorySearch;
import com.zenreria.app.auxiliarypolice.dao.AuxiliaryPoliceExamDao;
import com.zenreria.app.auxiliarypolice.dao.HistorySearchDao;
import com.zenreria.app.auxiliarypolice.view.FlowLayout;
import com.zenreria.app.auxiliarypolice.view.PublicDialog;

import app.helper.SpStore;
import app.helper.UserActions;
import app.ui.widget.DialogActionListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchActivity extends BaseActivity  {
    @BindView(R.id.search_ed)
    public EditText searchEd;
    @BindView(R.id.history_fl)
    public FlowLayout historyFl;
    @BindView(R.id.liner_history)
    public LinearLayout linerHistory;
    @BindView(R.id.no_history)
    public LinearLayout noHistory;
    /**
     * Assigned in initView, so search and clearHistory rely on onResume having run first.
     */
    public HistorySearchDao historySearchDao;
    public AuxiliaryPoliceExamDao auxiliaryPoliceExamDao;
    /**
     * Replaced as a whole by each initView call. The tag click listeners read from whichever list
     * is current at the moment of the click.
     */
    public List<HistorySearch> historyList= new ArrayList<>();
    /**
     * Kept in a field so the worker thread's UI callback and onDestroy can dismiss it. It is
     * reassigned on every confirmation request.
     */
    public PublicDialog deleteHistoryDialog;

    /**
     * All three clickable views share this handler and are told apart by their id.
     */
    @OnClick({R.id.search_back,R.id.search, R.id.clear_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_back://返回
                finish();
                break;
            case R.id.search://搜索
                search();
                break;
            case R.id.clear_history:
                showClearHistoryDialog();
                break;
        }
    }

    private void search() {
        // Because of the trim, input made only of spaces counts as empty and only shows the prompt
        // toast.
        String search = searchEd.getText().toString().trim();
        if (search.isEmpty()){
            showToast("请输入你要查找的题");
        }else {
            // The history lookup matches content within the current level. A new term gets the
            // current time as its id. A known term keeps its id, content and level and only gets a
            // fresh date, which moves it to the front of the history.
            List<HistorySearch> hs= historySearchDao.queryBuilder().where(HistorySearchDao.Properties.Content.eq(search), HistorySearchDao.Properties.Level.eq(SpStore.getLevel(this))).list();
            HistorySearch historySearch;
            // An empty result means the term is new at this level. Otherwise the first match is
            // the one that gets refreshed.
            if (hs.size()<1){
                 historySearch=new HistorySearch(System.currentTimeMillis(),search,new Date(),SpStore.getLevel(this));
                // The id passed in is the current time in milliseconds, and the row goes through
                // insertOrReplace.
                historySearchDao.insertOrReplaceInTx(historySearch);
            }else {
                historySearch=new HistorySearch(hs.get(0).getId(),hs.get(0).getContent(),new Date(),hs.get(0).getLevel());
                historySearchDao.update(historySearch);
            }
            // The match is a substring test on the title with SQL LIKE, restricted to the current
            // level. Only whether the count is above zero is used here; the keyword itself is
            // passed on in the bundle.
            if (auxiliaryPoliceExamDao.queryBuilder().where(AuxiliaryPoliceExamDao.Properties.Level.eq(SpStore.getLevel(this)),AuxiliaryPoliceExamDao.Properties.Title.like("%"+search+"%")).list().size() > 0) {
                Bundle bundle = new Bundle();
                // The results screen gets type 8, a fixed title and the keyword under the
                // "content" key.
                bundle.putInt("type", 8);
                bundle.putString("title", "搜索结果");
                bundle.putString("content", search);//关键字
                UserActions.startActivityWithSlideBundle(this, QuestionInterfaceActivity.class, bundle);
                // The field is cleared whether or not anything matched. The term is already saved
                // in the history at this point.
                searchEd.setText("");
            } else{
                showToast( "暂无该类关键词的题");
                searchEd.setText("");
            }
            // Rebuilds the tags so the term just saved shows first, because its date is now the
            // newest.
            initView();
        }

    }
    private void clearHistory() {
        showLoadDialog(getString(R.string.loading_clear_history));
        // Loading and deleting run off the main thread. The view changes are posted back with
        // runOnUiThread, because views may be touched only on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only the entries of the current level are removed; the history of other levels
                // stays.
                List<HistorySearch> historySearches = historySearchDao.queryBuilder().where(HistorySearchDao.Properties.Level.eq(SpStore.getLevel(SearchActivity.this))).list();
                if (historySearches!=null){
                    for (HistorySearch historySearch : historySearches) {
                        historySearchDao.delete(historySearch);
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeLoadDialog();
                        // The null check covers the case where onDestroy has already released the
                        // dialog before this callback runs.
                        if (deleteHistoryDialog != null) {
                            deleteHistoryDialog.dismiss();
                        }
                        // Sets the same empty state as the else branch of initView, without
                        // querying the database again.
                        noHistory.setVisibility(View.VISIBLE);
                        linerHistory.setVisibility(View.GONE);
                        historyFl.setVisibility(View.GONE);
                        showToast(getString(R.string.toast_clear_success));
                    }
                });
            }
        }).start();
    }
    private void showClearHistoryDialog() {
        // A new dialog is built on every request and replaces any earlier reference.
        deleteHistoryDialog = new PublicDialog(this, getString(R.string.dialog_delete_all_history), getString(R.string.dialog_no), getString(R.string.dialog_yes));
        deleteHistoryDialog.show();
        deleteHistoryDialog.setActionListener(new DialogActionListener() {
            @Override
            public void onPrimaryAction() {
                clearHistory();
            }

            @Override
            public void onSecondaryAction() {
                deleteHistoryDialog.dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        searchEd.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The send action or an Enter key event starts the search. Returning true
                // consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search();
                    return true;
                }
                return false;
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calling initView here, and not only in onCreate, refreshes the DAOs and the tags each
        // time the user comes back from the results screen.
        initView();
    }
    private void initView() {
        historySearchDao = AppAppLication.getDaoSession().getHistorySearchDao();
        auxiliaryPoliceExamDao = AppAppLication.getDaoSession().getAuxiliaryPoliceExamDao();
        QueryBuilder<HistorySearch> queryBuilder = historySearchDao.queryBuilder();
        // The limit combined with the descending date order below yields the 20 newest entries for
        // the level.
        queryBuilder.limit(20);
        historyList = queryBuilder.orderDesc(HistorySearchDao.Properties.Date).where(HistorySearchDao.Properties.Level.eq(SpStore.getLevel(this))).list();
        if (historyList.size()>0){
            noHistory.setVisibility(View.GONE);
            linerHistory.setVisibility(View.VISIBLE);
            historyFl.setVisibility(View.VISIBLE);
            // One LayoutParams instance is shared by every tag: 10 px left and right, 20 px on
            // top, 5 px below.
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp1.setMargins(10, 20, 10, 5);
            // Old tags are removed before new ones are added; otherwise each refresh would append
            // a second copy.
            if (historyFl != null) {
                historyFl.removeAllViews();
            }
            for (int position = 0; position < historyList.size(); position++) {
                TextView textView = new TextView(this);
                textView.setPadding(30, 10, 30, 10);
                textView.setText(historyList.get(position).getContent());
                // Max 8 ems on a single line with an ellipsis at the end keeps a long term from
                // making a tag wider than about eight characters.
                textView.setMaxEms(8);
                textView.setTextColor(Color.WHITE);
                textView.setSingleLine();
                textView.setLayoutParams(lp1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setMaxLines(1);
                textView.setBackgroundResource(R.drawable.shape_consult_bottom);
                // Copied into a final local so the anonymous listener can capture the loop index.
                final int finalPosition = position;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // Searching from a tag saves the term again with a new date, which moves it
                       // to the front of the history.
                       searchEd.setText(historyList.get(finalPosition).getContent());
                        search();
                    }
                });
                historyFl.addView(textView, lp1);
            }
        }else {
            noHistory.setVisibility(View.VISIBLE);
            linerHistory.setVisibility(View.GONE);
            historyFl.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not outlive the activity's window.
        if (deleteHistoryDialog!=null){
            deleteHistoryDialog.dismiss();
            deleteHistoryDialog=null;
        }
    }
}
