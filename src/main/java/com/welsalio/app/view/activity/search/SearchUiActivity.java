/*
 * Provides a search screen with live suggestions, submitted searches and a locally stored history.
 * Each text change runs userInputListener, which switches the button between search and cancel
 * and, when no suggestion call is pending, shows api.getSearchData results in searchContentList.
 * Submitting by button, Enter or editor action runs searchRequest, which records the text and
 * hands it to searchContentObj, while searchBottomObj holds the idle view. History rows live in
 * the SQLite table user_search and are redrawn newest first by queryUserSearchContent. The flags
 * isSetText, isSearch, clickSearch and isRequest tie these paths together.
 */
package com.welsalio.app.view.activity.search;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dormelor.sdk.library.ResultCallback;
import com.dormelor.sdk.library.NetWorkServiceFactory;
import com.dormelor.sdk.library.SearchBottomPanel;
import com.dormelor.sdk.library.SearchContentPanel;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.api.interfaces.NetWorkService;
import com.welsalio.app.api.pojo.index_data.VideoData;
import com.welsalio.app.utlis.SearchValidator;
import com.welsalio.app.utlis.SystemUtils;
import com.welsalio.app.utlis.often.DataLoadError;
import com.welsalio.app.utlis.often.ToastUtils;
import com.welsalio.app.view.ad.adapter.search.SearchContentListAdapter;
import com.welsalio.app.view.custom.WarpLinearLayout;
import com.welsalio.app.view.sql.SearchSqlLiteOpenHelper;
import com.welsalio.global.colorful.ThemeBuilder;

import es.dmoral.toasty.Toasty;

import java.util.Date;
import java.util.List;

public class SearchUiActivity extends GlobalBaseActivity {

    /**
     * Package-private, so SearchTextWatcher in the same package can reach the service.
     */
    NetWorkService api;
    private EditText searchVideo;
    private ImageView clearButton;
    private RecyclerView searchContentList;
    private boolean isRequest = true;
    private SearchContentPanel searchContentObj;
    private SearchBottomPanel searchBottomObj;
    private SearchContentListAdapter listAdapter;
    public DataLoadError loadError;
    private RelativeLayout searchHistoryLayout;
    private WarpLinearLayout historyLayout;
    private TextView[] searchHistoryArray;
    private SearchSqlLiteOpenHelper searchSqlLiteOpenHelper;
    private Animation animation;
    /**
     * True only while the code itself sets the field's text; the watcher then skips the suggestion
     * call and only hides the idle panel and shows the clear button.
     */
    private boolean isSetText=false;
    public TextView button;
    /**
     * Follows whether the field holds text: true makes the button submit a search, false makes it
     * close the screen.
     */
    public boolean isSearch=false;
    private ClipboardManager manager;
    /**
     * Set when a search is submitted, so a suggestion reply arriving later is dropped instead of
     * covering the results.
     */
    private boolean clickSearch=false;
    public String copyContent="";

    @Override
    public int getLayoutId() {
        return R.layout.search_ui_activity;
    }

    @Override
    public void onInitView() {

        searchSqlLiteOpenHelper=new SearchSqlLiteOpenHelper(this);
        manager=(ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        api = NetWorkServiceFactory.generate();
        button = findViewById(R.id.button);
        button.setOnClickListener(view->{
            if (isSearch) {
                clickSearch=true;
                searchRequest();
            } else {
                finish();
            }
        });
        searchHistoryLayout = findViewById(R.id.search_history_layout);
        historyLayout = findViewById(R.id.warpLinearLayout);
        searchContentList = findViewById(R.id.search_content);
        searchVideo = findViewById(R.id.search_video);
        clearButton = findViewById(R.id.clear_search);
        animation = AnimationUtils.loadAnimation(this, R.anim.search_alpha);
        // fillAfter keeps the suggestion list at the animation's end state; setAnimation(null)
        // before hiding the list clears it.
        animation.setFillAfter(true);
        init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Enter is consumed and submits the typed text, the same as the button in search mode.
        if (event.getKeyCode()==KeyEvent.KEYCODE_ENTER) {
            clickSearch=true;
            searchRequest();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    private void init() {
        loadError=new DataLoadError(this);
        searchBottomObj=new SearchBottomPanel(this);
        searchContentObj=new SearchContentPanel(this);
        loadError.setAgainLoadListener(()->{
            searchBottomObj.init();
            searchContentObj.init();
        });
        searchBottomObj.init();
        searchContentObj.init();
        // History is drawn at start; the suggestion adapter begins with null data until the first
        // reply.
        queryUserSearchContent();
        searchContentList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        listAdapter = new SearchContentListAdapter(this, null);
        searchContentList.setAdapter(listAdapter);
        clearButton.setClickable(false);
        findViewById(R.id.delete_search_history).setOnClickListener(view->
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("是否删除所有的搜索记录？")
                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteSearchHistory();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            })
                    .setCancelable(false)
             .create().show()
        );
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reset is done here directly because the watcher's own empty-text reset is
                // skipped while a suggestion call is pending.
                searchVideo.setText("");
                searchContentList.setAnimation(null);
                searchContentList.setVisibility(View.GONE);
                searchContentObj.dismiss();
                searchBottomObj.show();
                clearButton.setVisibility(View.GONE);
                clearButton.setClickable(false);
                SystemUtils.clearKeyboard(SearchUiActivity.this);
                queryUserSearchContent();
            }
        });

        searchVideo.addTextChangedListener(userInputListener);

        searchVideo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Action id 0 is EditorInfo.IME_ACTION_UNSPECIFIED, which many keyboards send for
                // Enter; returning false leaves the event to default handling.
                if (i == 0) {
                    clickSearch=true;
                    searchRequest();
                }
                return false;
            }
        });
        listAdapter.setItemListener(new SearchContentListAdapter.SearchContentItemListener() {
            @Override
            public void getVideoData(VideoData data) {
                // isSetText wraps setText so no suggestion call starts; isSearch and the label are
                // set after setText because the watcher has just switched them to search mode.
                addSearchHistory(data.vod_name);
                searchContentObj.show(data.vod_name);
                searchContentList.setAnimation(null);
                searchContentList.setVisibility(View.GONE);
                isSetText=true;
                searchVideo.setText(data.vod_name);
                isSetText=false;
                isSearch=false;
                button.setText("取消");
                SystemUtils.clearKeyboard(SearchUiActivity.this);
            }
        });

    }

    /**
     * 输入内容监听触发动作
     */
    private String recordSearchContent;
    private TextWatcher userInputListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().length() > 0) {
                isSearch = true;
                button.setText("搜索");
            } else {
                isSearch = false;
                button.setText("取消");
            }
            // Input rejected by SearchValidator is wiped, and that setText fires this watcher
            // again with empty text.
            if(SearchValidator.checkSearch(s.toString())) {
                searchVideo.setText("");
                return;
            }
            if(isSetText)
            {
                searchBottomObj.dismiss();
                clearButton.setVisibility(View.VISIBLE);
                clearButton.setClickable(true);
                return;
            }
            // Saved even when no call is sent, so a pending reply can compare against the latest
            // user text.
            recordSearchContent=s.toString();
            // isRequest lets only one suggestion request run at a time. Keystrokes typed meanwhile
            // send nothing, but recordSearchContent still keeps the latest text. It is set back to
            // true in the success and error callbacks and in the empty-text branch.
            if (SearchUiActivity.this.isRequest) {
                clickSearch=false;
                SearchUiActivity.this.isRequest = false;
                // Empty text sends nothing, restores the idle view with history and reopens the
                // gate at once.
                if(s.length()!=0) {
                    api.getSearchData(s.toString())
                            .enqueue(new ResultCallback<List<VideoData>>() {
                                @Override
                                public void error(String msg) {
                                    SearchUiActivity.this.isRequest = true;
                                    ToastUtils.showShort(SearchUiActivity.this, msg);
                                }
                                @Override
                                public void success(List<VideoData> result) {
                                    // A search submitted after this call left makes these
                                    // suggestions stale, so only the gate is reopened.
                                    if(clickSearch)
                                    {
                                        SearchUiActivity.this.isRequest = true;
                                        return;
                                    }
                                    // A null list goes through error, which reopens the gate and
                                    // shows the message.
                                    if (result == null) {
                                        error("服务器异常，请稍后重试");
                                        return;
                                    }
                                    listAdapter.setData(result);
                                    listAdapter.notifyDataSetChanged();
                                    searchContentList.setVisibility(View.VISIBLE);
                                    searchContentList.startAnimation(animation);
                                    searchBottomObj.dismiss();
                                    searchContentObj.dismiss();
                                    clearButton.setVisibility(View.VISIBLE);
                                    clearButton.setClickable(true);
                                    // If the field was emptied while the call was pending, the
                                    // list just shown is hidden again and the idle view returns;
                                    // for example, "a" typed and deleted before the reply.
                                    if (recordSearchContent.length() == 0) {
                                        searchContentList.setAnimation(null);
                                        searchContentList.setVisibility(View.GONE);
                                        searchBottomObj.show();
                                        searchContentObj.dismiss();
                                        clearButton.setVisibility(View.GONE);
                                        clearButton.setClickable(false);
                                        queryUserSearchContent();
                                    }
                                    SearchUiActivity.this.isRequest = true;
                                }
                            });
                }
                else {
                    searchContentList.setAnimation(null);
                    searchContentList.setVisibility(View.GONE);
                    searchBottomObj.show();
                    searchContentObj.dismiss();
                    clearButton.setVisibility(View.GONE);
                    clearButton.setClickable(false);
                    queryUserSearchContent();
                    SearchUiActivity.this.isRequest = true;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * 添加历史记录
     * @param text 历史记录文本
     */
    public void addSearchHistory(String text) {
        // History is saved only when the boolean "search" in the private preferences
        // "ll_user_setting" is true; it defaults to false.
        SharedPreferences ll_user_setting = getSharedPreferences("ll_user_setting", MODE_PRIVATE);
        boolean search = ll_user_setting.getBoolean("search", false);
        if(!search) return;
        // Duplicates are matched against the entries on screen, not the table: a match only gets a
        // new search_time and moves to the front at the next redraw, with no row added.
        if (searchHistoryArray != null) {
            for (TextView view :
                    searchHistoryArray
            ) {
                if (text.equals(view.getText().toString())) {
                    SQLiteDatabase db=searchSqlLiteOpenHelper.getReadableDatabase();
                    ContentValues values=new ContentValues();
                    values.put("search_time",new Date().getTime());
                    db.update("user_search",values,"search_content=?",new String[]{view.getText().toString()});
                    db.close();
                    return;
                }
            }

        }
        // New text gets a row stamped with the current time in milliseconds, then the history view
        // is rebuilt with it first.
        ContentValues values=new ContentValues();
        values.put("search_content",text);
        values.put("search_time",new Date().getTime());
        SQLiteDatabase db=searchSqlLiteOpenHelper.getReadableDatabase();
        db.insert("user_search",null,values);
        queryUserSearchContent();
        db.close();
    }
    private View.OnClickListener searchHistoryListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The field is filled under isSetText, so no suggestion call runs; isSearch stays true
            // from the watcher, so the button still submits.
            String text = ((TextView) view).getText().toString();
            isSetText=true;
            searchVideo.setText(text);
            isSetText=false;
            searchContentObj.show(text);
            searchBottomObj.dismiss();
            SystemUtils.clearKeyboard(SearchUiActivity.this);
        }
    };

    /**
     * 删除搜索历史
     */
    private void deleteSearchHistory() {
        SQLiteDatabase db=searchSqlLiteOpenHelper.getReadableDatabase();
        // A null where clause deletes every row; the rebuild then hides the history area because
        // the table is empty.
        db.delete("user_search",null,null);
        queryUserSearchContent();
        db.close();
    }

    /**
     * 查询用户搜索内容记录
     */
    public void queryUserSearchContent() {
        int padding=getResources().getDimensionPixelSize(R.dimen.search_history_text_top_bottom);
        int paddingLeftAndRight=getResources().getDimensionPixelSize(R.dimen.search_history_text_left_right);
        SQLiteDatabase db = searchSqlLiteOpenHelper.getReadableDatabase();
        // Ordering by search_time descending puts the latest search first; column index 1 of each
        // row is read as the entry text.
        Cursor query = db.query("user_search", null, null, null, null, null, "search_time desc", null);
        if (query.getCount() > 0) {
            // Old entries are removed before new ones are added; when the table is empty, the else
            // branch empties the layout and nulls the array.
            if (searchHistoryArray != null) {
                historyLayout.removeAllViews();
            }
            searchHistoryLayout.setVisibility(View.VISIBLE);
            // Sized to the row count and filled in cursor order, so it lists the on-screen entries
            // newest first for addSearchHistory's duplicate check.
            searchHistoryArray = new TextView[query.getCount()];
            int index=0;
            while (query.moveToNext()) {
                String title = query.getString(1);
                TextView textView = new TextView(historyLayout.getContext());
                textView.setText(title);
                textView.setPadding(paddingLeftAndRight,padding,paddingLeftAndRight,padding);
                textView.setBackground(getDrawable(ThemeBuilder.getThemeStyle(R.attr.search_history_background).resourceId));
                textView.setTextColor(ThemeBuilder.getThemeStyle(R.attr.search_history_text_color).data);
                textView.setOnClickListener(searchHistoryListener);
                historyLayout.addView(textView);
                searchHistoryArray[index++]=textView;
            }
        } else {
            searchHistoryLayout.setVisibility(View.GONE);
            // A null array gives addSearchHistory nothing to match, so the next saved search is
            // inserted.
            searchHistoryArray = null;
            historyLayout.removeAllViews();
        }
        query.close();
        db.close();
    }

    /**
     * 搜索状态
     */
    public void searchRequest() {
        String text = searchVideo.getText().toString();

        // Rejected text is not searched: an error toast is shown and the field is cleared.
        if(SearchValidator.checkSearch(text)) {
            Toasty.error(this,"搜索内容出现特殊字符").show();
            searchVideo.setText("");
            return;
        }

        // Empty input is ignored; otherwise the text is saved, its results are shown in
        // searchContentObj, the suggestion list and idle panel are hidden and the keyboard is
        // closed.
        if (text.length() > 0) {
            if ("".equals(text)) return;
            addSearchHistory(text);
            clearButton.setVisibility(View.VISIBLE);
            clearButton.setClickable(true);
            searchContentObj.show(text);
            searchContentList.setAnimation(null);
            searchContentList.setVisibility(View.GONE);
            searchBottomObj.dismiss();
            SystemUtils.clearKeyboard(this);
        }

    }
}
