/*
 * Country picker screen: it builds a list of countries with localized names from
 * CountryUtils.countryCodes, sorts it with a Collator for the app language, and shows it in a
 * RecyclerView through CountryAdapter alongside a letter side bar, a search field and a header
 * label. onCreate must run first, since it sets the adapter, layout manager and side bar that
 * syncLetterWithScroll reads. The scroll listener, search watcher and letter handler all receive
 * the activity itself and share its public fields, such as firstVisiblePosition and
 * letterPosition, which syncLetterWithScroll updates as the list scrolls.
 */
package com.velrovo.ebocode.custom.other.states;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media2.CommonUtils;
import app.util2.CountryCodeMap;
import app.util2.CountryUtils;

import com.velrovo.ebocode.acty.add.Add2InputTextWatcher;
import com.velrovo.ebocode.custom.other.country.CountryBean;
import com.zenlero.ebo.intl.R;

import pick.CountryAdapter;
import pick.LetterItem;
import pick.PinyinItem;
import pick.ScrollSyncListener;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import util.DelayUtils;

import ui.listener.AppClickListener;

public class PickActivity extends AppCompatActivity {

    public SideBar sideBar;
    public TextView nicknameView;
    /**
     * Handed to CountryAdapter at creation; refilled from countryList in onCreate.
     */
    public final ArrayList<PinyinItem> dataList = new ArrayList<>();
    public CountryAdapter adapter;
    public Integer anchorIndex = 0;
    public Integer firstVisiblePosition = 0;
    public Integer letterPosition = 0;
    public LinearLayoutManager layoutManager;

    static public final int defaultIndex = 0;
     public RelativeLayout titleLayout;
     public Boolean scrollFlag = false;
     public CountryBean currentCountry;

    /**
     * Full sorted country list; dataList is filled from it.
     */
    public final ArrayList<CountryBean> countryList = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is adjusted before setContentView so the layout is inflated with it.
        if (!CommonUtils.isLocaleCurrent(this)) CommonUtils.applyLocale(this);

        // 隐藏导航栏，状态栏透明
        Window window = getWindow();
        final int visibility = WindowInsetsCompat.Type.navigationBars();
        WindowManager.LayoutParams attr = window.getAttributes();
        // Immersive sticky with hidden navigation: the navigation bar reappears only briefly after
        // a swipe, matching the behavior set on the controller below.
        attr.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(attr);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        if (controller != null) {
            controller.hide(visibility);
        }
        window.setStatusBarColor(Color.TRANSPARENT);
        if (controller != null) {
            // false keeps the status bar icons light-colored.
            controller.setAppearanceLightStatusBars(false);
        }
        if (controller != null) {
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
        // setStatusBarColor takes effect only with FLAG_TRANSLUCENT_STATUS cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, so these flags come before the final color
        // call.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_pick);

        RecyclerView recyclerView = findViewById(R.id.rv_pick);
        sideBar =  findViewById(R.id.side);
        EditText searchView =  findViewById(R.id.et_search);
        TextView letterHint = findViewById(R.id.tv_letter);
        titleLayout=findViewById(R.id.mTitleView);

        // 昵称标签
        nicknameView = (TextView) findViewById(R.id.tv_nickname);
        AppCompatImageView backIv = findViewById(R.id.backIv);
        backIv.setOnClickListener(new AppClickListener(4,this));


        ArrayList<CountryBean> bs = new ArrayList<>();
        HashMap<String, CountryBean> beanHashMap = new HashMap<>();
        ArrayList<String> tempList = new ArrayList<>();

        CountryCodeMap countryCodes = CountryUtils.countryCodes;
        String lang = CommonUtils.getLanguageCode(DelayUtils.getLanguageType(this));
        // Countries whose code is empty are skipped; a code that is not a decimal integer makes
        // Integer.parseInt throw and ends onCreate.
        for (String country : countryCodes.keySet()) {
            String localizeCountryName = CountryUtils.getLocalizedCountry(this,lang,country);
            String countryName = CountryUtils.appendChinaRegion(this,localizeCountryName);
            String countryCode = countryCodes.get(country);
            if(!TextUtils.isEmpty(countryCode)){
                tempList.add(countryName);
                // Keyed by display name: if two countries share a localized name, the later bean
                // replaces the earlier one, and both sorted slots receive that same bean.
                beanHashMap.put(countryName, new CountryBean(countryName,country,Integer.parseInt(countryCode)));
            }
        }
        try {
            // Locale-aware order for the app language; if sorting fails, the names keep the keySet
            // iteration order.
            Collections.sort(tempList, Collator.getInstance(new Locale(lang)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < tempList.size(); i++) {
            CountryBean bean = beanHashMap.get(tempList.get(i));
            bs.add(bean);
        }

        // 获取当前国家
        String defaultCountrySimpleName = DelayUtils.getCountry(this);
        // An empty stored country falls back to the default one.
        if (TextUtils.isEmpty(defaultCountrySimpleName)) {
            defaultCountrySimpleName = CountryUtils.getDefaultCountry();
        }
        String defaultCountryName = CountryUtils.getLocalizedCountryName(this, defaultCountrySimpleName);
        // The simple name must exist in countryCodes; otherwise parseInt gets null and throws
        // NumberFormatException.
        currentCountry = new CountryBean(defaultCountryName,defaultCountrySimpleName,Integer.parseInt(countryCodes.get(defaultCountrySimpleName)));


        countryList.clear();
        countryList.addAll(bs);
        dataList.clear();
        dataList.addAll(countryList);
        adapter = new CountryAdapter(this, dataList);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = new ColorDrawable(ContextCompat.getColor(this, R.color.theme_blue_no));
        decoration.setDrawable(drawable);
        recyclerView.addItemDecoration(decoration);
        // The listener and the text watcher receive this activity, so they act on its public
        // fields and lists.
        recyclerView.addOnScrollListener(new ScrollSyncListener(this));
        searchView.addTextChangedListener(new Add2InputTextWatcher(this, 4));

        // 去掉侧边栏中没有对应条目的字母
        for (int i = sideBar.letters.size() - 1; i >= 0; i--) {
            // A letter stays only if adapter.dataList contains an equal LetterItem for it.
            boolean bool = adapter.dataList.indexOf(new LetterItem(sideBar.letters.get(i))) == -1;
            if (bool) {
                sideBar.letters.remove(sideBar.letters.get(i));
            }
        }
        boolean isFlag = false;
        for (LetterItem item : adapter.letterSet) {
            if (item.letter.equals("#")) isFlag = true;
        }
        // When the adapter has a "#" group, "#" is appended last and the bar is redrawn so it
        // appears.
        if (isFlag) {
            int length = sideBar.letters.size();
            sideBar.letters.add(length, "#");
            sideBar.invalidate();
        }
        sideBar.setOnLetterChangeListener(new LetterChangeHandler(this, letterHint));
        // The header starts with the letter at the side bar's current index, read after pruning.
        nicknameView.setText((CharSequence) sideBar.letters.get(sideBar.getCurrentIndex()));
    }

    /**
     * 同步滚动位置和字母指示器
     *
     * @param flag true -- 只在位置变动时更新，false -- 强制刷新
     */
   public static void syncLetterWithScroll(PickActivity pickActivity, boolean flag) {
        if (pickActivity.adapter.dataList.size() <= 0) return;
        if (flag && pickActivity.firstVisiblePosition == pickActivity.layoutManager.findFirstVisibleItemPosition()) return;
        pickActivity.firstVisiblePosition = pickActivity.layoutManager.findFirstVisibleItemPosition();
        // Every call that passes the checks rebinds all rows.
        pickActivity.adapter.notifyDataSetChanged();
        Object currentCountry = pickActivity.adapter.dataList.get(pickActivity.firstVisiblePosition);
        String startPinyin = ((PinyinItem) currentCountry).getPinyin();
        char firstLetter = startPinyin.charAt(0);
        // Only ASCII letters map to a side bar letter; any other first character selects the last
        // entry, where "#" is appended.
        boolean alpha = ('a' <= firstLetter && 'z' >= firstLetter) || ('A' <= firstLetter && 'Z' >= firstLetter);

        if (alpha) {
            // The lookup uses the uppercase first letter: pinyin "brazil" gives "B".
            int currentIndex = pickActivity.sideBar.letters.indexOf(String.valueOf(startPinyin.charAt(0)).toUpperCase());
            pickActivity.sideBar.setCurrentIndex(currentIndex);
            // letterPosition becomes the index of the next letter's header: with letters [A, B, C]
            // and B current, it is the position of LetterItem C; for the last letter it is the
            // last item.
            if (currentIndex < pickActivity.sideBar.letters.size() - 1) {
                pickActivity.letterPosition = pickActivity.adapter.dataList.indexOf(new LetterItem(pickActivity.sideBar.letters.get(currentIndex + 1)));
            } else {
                pickActivity.letterPosition = pickActivity.adapter.getItemCount() - 1;
            }
            pickActivity.nicknameView.setText((CharSequence) pickActivity.sideBar.letters.get(currentIndex));
        } else {
            pickActivity.sideBar.setCurrentIndex(pickActivity.sideBar.letters.size() - 1);
            pickActivity.letterPosition = pickActivity.adapter.getItemCount() - 1;
            pickActivity.nicknameView.setText((CharSequence) pickActivity.sideBar.letters.get(pickActivity.sideBar.letters.size() - 1));
        }
    }
}
