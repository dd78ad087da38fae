/*
 * A search screen whose base class picks one of four modes and supplies the search bar, the result
 * list, the presenters and paired base and current lists. Each init method here attaches a text
 * watcher and binds an adapter over a current list. On every edit the watcher rebuilds that
 * current list from its base list by a literal substring match on a nickname or group name. Empty
 * text always leaves the results empty. Every mode except change-manager then starts a presenter
 * request; change-manager takes its base list from the intent.
 */
package com.ralnoren.khb.ui.contact.common;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;

import com.ralnoren.khb.adapter.search.ContactGroupListAdapter;
import com.ralnoren.khb.adapter.search.ContactUserRecycleAdapter;
import com.ralnoren.khb.adapter.search.GroupAndUserListAdapter;
import com.ralnoren.khb.bean.common.SearchBean;
import com.ralnoren.khb.bean.group.ConfGroupListUserBean;
import com.ralnoren.khb.bean.group.GroupBean;
import com.ralnoren.khb.ui.contact.group.GroupDetailsActivity;
import com.ralnoren.khb.utils.AppManager;
import com.ralnoren.khb.utils.LogUtils;
import com.ralnoren.khb.utils.SpUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchBarActivity extends BaseSearchBarActivity {
    /**
     * Carries the member list passed in for the change-manager mode; it must be set before
     * initChangeManagerView reads its list.
     */
    private ConfGroupListUserBean mConfGroupListUserBean;

    @Override
    protected void initJoinGroup() {
        initjoinGroupView();
    }

    @Override
    protected void initContact() {
        initGroupAndUserView();
    }

    @Override
    protected void initChangeManager() {
        mConfGroupListUserBean = (ConfGroupListUserBean) getIntent().getSerializableExtra("confGroupListUserBean");
        // Defaults to 0 when the intent has no "gid" extra.
        long creatorGid = getIntent().getLongExtra("gid", 0L);
        initChangeManagerView(creatorGid);
    }

    @Override
    protected void initAllUser() {
        initAllUserView();
    }

    private void initAllUserView() {
        searchBar.getEtSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Starts from an empty result each time, so the list reflects only the current
                // text.
                allUserCurrent.clear();
                // Empty text clears the results rather than showing every user.
                if (s.toString().length() != 0) {
                    String str = s.toString();
                    // Pattern.quote makes the typed text match literally, so "a.b" matches only
                    // "a.b" and not "axb"; this text is not trimmed, so a trailing space must
                    // match too.
                    Pattern pattern = Pattern.compile(Pattern.quote(str));
                    LogUtils.e(str);
                    for (int i = 0; i < allUserBase.size(); i++) {
                        Matcher matcher = pattern.matcher(allUserBase.get(i).getNickname());
                        LogUtils.e(allUserBase.get(i).getNickname());
                        if (matcher.find()) {
                            LogUtils.e("compare - " + allUserBase.get(i).getNickname());
                            allUserCurrent.add(allUserBase.get(i));
                        }
                    }
                }
                // Notifies even when nothing matched, so a cleared result disappears from the
                // list.
                mAllUserrecycleAdapter.notifyDataSetChanged();
            }
        });
        // The adapter is built over the current list, which the watcher mutates in place.
        mAllUserrecycleAdapter = new ContactUserRecycleAdapter(mContext, allUserCurrent);
        rvSearchList.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearchList.setAdapter(mAllUserrecycleAdapter);
        // Requests every user; matching only works once the base list holds the response.
        mGetDepartmentAllUserPersenter.getDepartmentAllUser(SpUtils.getToken(mContext));
    }

    private void initChangeManagerView(long creatorGid) {
        searchBar.getEtSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable mText) {
                // Same scheme as the all-users filter, applied to the change-manager lists.
                changeManagerCurrent.clear();
                if (mText.toString().length() != 0) {
                    String str = mText.toString();
                    Pattern pattern = Pattern.compile(Pattern.quote(str));
                    for (int i = 0; i < changeManagerBase.size(); i++) {
                        Matcher matcher = pattern.matcher(changeManagerBase.get(i).getNickname());
                        LogUtils.e(changeManagerBase.get(i).getNickname());
                        if (matcher.find()) {
                            LogUtils.e(changeManagerBase.get(i).getNickname());
                            changeManagerCurrent.add(changeManagerBase.get(i));
                        }
                    }
                }
                mConfGroupListAdapter.notifyDataSetChanged();
            }
        });
        // The base list is refilled from the intent's member list rather than from a request.
        changeManagerBase.clear();
        changeManagerBase.addAll(mConfGroupListUserBean.getList());
        mConfGroupListAdapter = new ContactUserRecycleAdapter(mContext, changeManagerCurrent);
        rvSearchList.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearchList.setAdapter(mConfGroupListAdapter);
    }

    private void initGroupAndUserView() {
        searchBar.getEtSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchListCurrent.clear();
                if (s.toString().length() != 0) {
                    // Trimmed after the length check, so text made only of spaces becomes an empty
                    // pattern, and an empty pattern matches every entry.
                    String str = s.toString().trim();
                    LogUtils.e(str);
                    Pattern pattern = Pattern.compile(Pattern.quote(str));
                    for (int i = 0; i < searchListBase.size(); i++) {
                        SearchBean searchBean = searchListBase.get(i);
                        String mStr = "";
                        // A group is matched by its name and a user by nickname; any other type is
                        // matched against "".
                        switch (searchBean.getType()) {
                            case GROUP:
                                mStr = searchBean.getGroupBean().getName();
                                break;
                            case USER:
                                mStr = searchBean.getUserBean().getNickname();
                                break;
                        }
                        LogUtils.e(mStr);
                        Matcher matcher = pattern.matcher(mStr);
                        if (matcher.find()) {
                            LogUtils.e(mStr + "===");
                            // Sets header flags as matches are appended: the first match starts a
                            // section, and so does a group that directly follows a user. Matches
                            // U1, U2, G1 flag U1 and G1.
                            switch (searchBean.getType()) {
                                case GROUP:
                                    searchBean.getGroupBean().setFirst(false);
                                    break;
                                case USER:
                                    searchBean.getUserBean().setFirst(false);
                                    break;
                            }
                            if (searchListCurrent.size() == 0) {
                                switch (searchBean.getType()) {
                                    case GROUP:
                                        searchBean.getGroupBean().setFirst(true);
                                        break;
                                    case USER:
                                        searchBean.getUserBean().setFirst(true);
                                        break;
                                }
                            } else {
                                SearchBean searchBeanLast = searchListCurrent.get(searchListCurrent.size() - 1);
                                if (searchBean.getType() == SearchBean.TYPE.GROUP && searchBeanLast.getType() == SearchBean.TYPE.USER) {
                                    searchBean.getGroupBean().setFirst(true);
                                }
                            }
                            searchListCurrent.add(searchBean);
                        }
                    }
                }
                mGroupAndUserListAdapter.notifyDataSetChanged();
            }
        });
        rvSearchList.setLayoutManager(new LinearLayoutManager(mContext));
        mGroupAndUserListAdapter = new GroupAndUserListAdapter(mContext, searchListCurrent);
        mGroupAndUserListAdapter.setOnclickListenter(new GroupAndUserListAdapter.OnclickListenter() {
            @Override
            public void onClick(SearchBean searchBean) {
                // A group tap opens its details with gid, name and kind; a user tap opens nothing,
                // and both close the search screen.
                switch (searchBean.getType()) {
                    case GROUP://群组
                        Intent intentGroup = new Intent(mContext, GroupDetailsActivity.class);
                        intentGroup.putExtra("gid", searchBean.getGroupBean().getGid());
                        intentGroup.putExtra("cName", searchBean.getGroupBean().getName());
                        intentGroup.putExtra("kind", searchBean.getGroupBean().getKind());
                        startActivity(intentGroup);
                        break;
                    case USER://个人
                        break;
                }
                AppManager.getAppManager().finishActivity();
            }
        });
        rvSearchList.setAdapter(mGroupAndUserListAdapter);
        mGetGroupAndUserListPersenter.getGroupAndUserList(SpUtils.getToken(mContext));
    }

    private void initjoinGroupView() {
        searchBar.getEtSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                groupListCurrent.clear();
                if (s.toString().length() != 0) {
                    // The group search trims the text before quoting it, so surrounding spaces are
                    // ignored.
                    Pattern pattern = Pattern.compile(Pattern.quote(s.toString().trim()));
                    for (int i = 0; i < groupListBase.size(); i++) {
                        Matcher matcher = pattern.matcher(groupListBase.get(i).getName());
                        if (matcher.find()) {
                            groupListCurrent.add(groupListBase.get(i));
                        }
                    }
                }
                contactGroupListAdapter.notifyDataSetChanged();
            }
        });
        rvSearchList.setLayoutManager(new LinearLayoutManager(mContext));
        contactGroupListAdapter = new ContactGroupListAdapter(mContext, groupListCurrent);
        contactGroupListAdapter.setOnItemClickListener(new ContactGroupListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, GroupBean groupBean) {
                // A tap asks the presenter to join the tapped group and leaves the screen open.
                mJoinConfgroupPresenter.joinConfgroup(SpUtils.getToken(mContext), groupBean.getGid());
            }
        });
        contactGroupListAdapter.setSearchBarAble(false);
        rvSearchList.setAdapter(contactGroupListAdapter);
        // Requests the group list that fills the base list this filter searches.
        mGetConfGroupListPersenter.getConfGroupList(SpUtils.getToken(mContext), 0, 1024, false);
    }
}
