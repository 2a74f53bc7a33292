/*
 * Keeps a greenDAO store of AutoBean records behind one shared instance and offers insert or
 * replace, delete and several lookups. initDbHelp must run first, because it opens the database
 * and stores the session and DAO that every other method uses. add and the three delete methods
 * post a ChangeAutoBean event on the default EventBus, but addList posts none. searchByID and
 * searchAll clear the session cache first, so entities are reloaded from the database. Most list
 * queries sort by SortNum, highest first, and return an empty list instead of null.
 */
package com.lanvezo.xjconekey.JavaBean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lanvezo.xjconekey.JavaBean.ChangeAutoBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class AutoBeanSqlUtil {
    /**
     * Created eagerly, but its session and DAO stay null until initDbHelp is called.
     */
    private static final AutoBeanSqlUtil ourInstance = new AutoBeanSqlUtil();

    private DaoSession mDaoSession;
    private AutoBeanDao mAutoBeanDao;

    public static AutoBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private AutoBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        DaoMaster.UpgradeOpenHelper helper = new DaoMaster.UpgradeOpenHelper(context, "AutoBean-db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
        mAutoBeanDao = mDaoSession.getAutoBeanDao();
    }

    /**
     * 增加或者修改
     */
    public void add(AutoBean autoBean) {
        // A row with the same primary key is overwritten rather than duplicated.
        mAutoBeanDao.insertOrReplace(autoBean);
        EventBus.getDefault().post(new ChangeAutoBean(true));
    }


    /**
     * 增加或者修改
     */
    public void addList(List<AutoBean> autoBeans) {
        // Unlike add, posts no ChangeAutoBean event; searchAllByGroup uses it to save reassigned
        // group IDs.
        mAutoBeanDao.insertOrReplaceInTx(autoBeans);
    }


    /**
     * 通过id删除
     */
    public void delByID(String autoID) {
        // A null id becomes an empty string, so only rows whose AutoID is empty can match.
        if (null == autoID) autoID = "";

        QueryBuilder<AutoBean> qb = mAutoBeanDao.queryBuilder();
        qb.where(AutoBeanDao.Properties.AutoID.eq(autoID));
        List<AutoBean> autoBeanList = qb.list();
        // Only the first match is deleted, so other rows with the same AutoID remain.
        if (autoBeanList.size() > 0) {
            mAutoBeanDao.delete(autoBeanList.get(0));
        }
        // Posted even when nothing matched.
        EventBus.getDefault().post(new ChangeAutoBean(true));
    }

    /**
     * 通过id删除
     */
    public void delByIDSet(Set<String> autoIDList) {
        // Each id runs its own query and delete and posts its own event, so three ids produce
        // three events.
        for (String autoID : autoIDList) {
            delByID(autoID);
        }
    }


    /**
     * 删除所有
     */
    public void delAll() {
        try {
            // On failure the stack trace is printed, and finally still posts the change event.
            final List<AutoBean> list = mAutoBeanDao.queryBuilder().build().list();
            mAutoBeanDao.deleteInTx(list);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            EventBus.getDefault().post(new ChangeAutoBean(true));
        }
    }


    /**
     * 按autoID查找autoBean
     */
    public AutoBean searchByID(String AutoID) {
        if (AutoID == null) return null;


        // Clearing drops cached entities so the query returns current rows.
        if (mDaoSession != null) {
            mDaoSession.clear();
        }

        // If several rows share the AutoID, the one with the highest SortNum is returned.
        List<AutoBean> cursor = mAutoBeanDao.queryBuilder()
                .where(AutoBeanDao.Properties.AutoID.eq(AutoID))
                .orderDesc(AutoBeanDao.Properties.SortNum)
                .list();


        if (cursor.size() > 0) {
            return cursor.get(0);
        }


        return null;
    }



    /**
     * 搜索所有不属于指定groupID的autoBean
     */
    public List<AutoBean> searchAllByGroupNot(String groupID) {
        // The SQL <> comparison is not true for NULL, so rows with no GroupID are not returned.
        List<AutoBean> autoBeans = mAutoBeanDao.queryBuilder()
                .where(AutoBeanDao.Properties.GroupID.notEq(groupID))
                .orderDesc(AutoBeanDao.Properties.SortNum)
                .list();
        if (autoBeans == null) autoBeans = new ArrayList<>();

        return autoBeans;
    }





    /**
     * 搜索所有指定groupID的autoBean
     */
    public List<AutoBean> searchAllByGroup(String groupID) {
        // The group 66666 is handled specially, and a null groupID throws here. With known groups
        // {A} and beans in groups "", 66666, A and B, the first and last are moved to 66666, A is
        // skipped, and three beans are saved and returned.
        if (groupID.equals("66666")) {
            List<GroupBean> groupBeans = GroupBeanSqlUtil.getInstance().searchAll();
            Set<String> allKnownGroupIds = new HashSet<>();
            for (GroupBean groupBean : groupBeans) {
                allKnownGroupIds.add(groupBean.getGroupID());
            }
            List<AutoBean> changedAutoBeans = new ArrayList<>();
            List<AutoBean> autoBeans = getInstance().searchAll();
            for (AutoBean autoBean : autoBeans) {
                final String currentAutoBeanGroupId = autoBean.getGroupID();
                if (TextUtils.isEmpty(currentAutoBeanGroupId)) {
                    autoBean.setGroupID("66666");
                    changedAutoBeans.add(autoBean);
                } else {
                    if (currentAutoBeanGroupId.equals("66666")) {
                        changedAutoBeans.add(autoBean);
                    } else if (allKnownGroupIds.contains(currentAutoBeanGroupId)) {
                        continue;
                    } else {
                        autoBean.setGroupID("66666");
                        changedAutoBeans.add(autoBean);
                    }
                }
            }
            // Beans already in 66666 are saved again unchanged. The list keeps searchAll's SortNum
            // order.
            getInstance().addList(changedAutoBeans);
            return changedAutoBeans;
        }
        List<AutoBean> autoBeans = mAutoBeanDao.queryBuilder()
                .where(AutoBeanDao.Properties.GroupID.eq(groupID))
                .orderDesc(AutoBeanDao.Properties.SortNum)
                .list();
        if (autoBeans == null) autoBeans = new ArrayList<>();

        return autoBeans;
    }

    public List<AutoBean> searchAll() {
        if (mDaoSession != null) {
            mDaoSession.clear();
        }

        final Query<AutoBean> autoBeanQuery = mAutoBeanDao.queryBuilder()
                .orderDesc(AutoBeanDao.Properties.SortNum)
                .build();
        List<AutoBean> autoBeans = autoBeanQuery
                .list();

        if (autoBeans == null) autoBeans = new ArrayList<>();

        return autoBeans;
    }


    public AutoBean searchByNameEqual(String autoName) {

        // Exact name match; if several beans share the name, the one with the highest SortNum
        // wins.
        List<AutoBean> autoBeans = mAutoBeanDao.queryBuilder().where(AutoBeanDao.Properties.AutoName.eq(autoName)).orderDesc(AutoBeanDao.Properties.SortNum).list();

        if (autoBeans.size() > 0) {
            return autoBeans.get(0);
        }

        return null;
    }


    /**
     * 按照别名来查找
     */
    public List<AutoBean> searchByName(String autoName) {

        List<AutoBean> resultAutoBeans = new ArrayList<>();
        List<AutoBean> autoBeans = searchAll();

        if (autoBeans.size() > 0) {
            for (AutoBean autoBean : autoBeans) {
                String eachAutoName = autoBean.getAutoName();

                // A bean matches when either name contains the other. For example, the query Home
                // matches both Home Light and Ho. An empty query matches every bean.
                if (eachAutoName.contains(autoName) || eachAutoName.equals(autoName)|| autoName.contains(eachAutoName) || autoName.equals(eachAutoName)){
                    resultAutoBeans.add(autoBean);
                }
            }
        }

        return resultAutoBeans;
    }


    /**
     * 按照别名来查找
     */
    public List<AutoBean> searchByName00(String autoName) {
        // The name is placed inside a LIKE pattern, so % or _ in it act as wildcards.
        List<AutoBean> autoBeans = mAutoBeanDao.queryBuilder()
                .where(AutoBeanDao.Properties.AutoName.like("%" + autoName + "%"))
                .orderDesc(AutoBeanDao.Properties.SortNum)
                .list();

        if (autoBeans == null) autoBeans = new ArrayList<>();

        return autoBeans;
    }


    /**
     * 按照别名来查找
     */
    public List<AutoBean> searchByNameList(String autoName) {
        List<AutoBean> autoBeans = mAutoBeanDao.queryBuilder()
                .where(AutoBeanDao.Properties.AutoName.like("%" + autoName + "%"))
                .orderDesc(AutoBeanDao.Properties.SortNum)
                .list();

        if (autoBeans == null) autoBeans = new ArrayList<>();

        return autoBeans;
    }


    /**
     * Returns only beans whose IsQuickerAuto flag is true. It skips the cache clearing that
     * searchAll does.
     */
    public List<AutoBean> searchAllQuicker() {

        final Query<AutoBean> autoBeanQuery = mAutoBeanDao.queryBuilder()
                .orderDesc(AutoBeanDao.Properties.SortNum)
                .where(AutoBeanDao.Properties.IsQuickerAuto.eq(true))
                .build();
        List<AutoBean> autoBeans = autoBeanQuery
                .list();

        if (autoBeans == null) autoBeans = new ArrayList<>();

        return autoBeans;
    }





}
