/*
 * Holds one working context over the database. For every DAO it copies the master's shared
 * DaoConfig, gives the copy its own identity scope, builds the DAO on that copy, and registers the
 * DAO under its entity class so the session's generic entity methods can find it. Sessions made
 * from the same DaoMaster therefore share the database but not their entity caches. clear empties
 * those caches without touching stored rows. The getters hand out DAOs that are built once in the
 * constructor.
 */
package com.lanvezo.xjconekey.JavaBean.SQL;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, each a copy private to this session, so the identity scope set on it
     * does not leak into other sessions.
     */
    private final DaoConfig autoBeanDaoConfig;
    private final DaoConfig fileBeanDaoConfig;
    private final DaoConfig friendBeanDaoConfig;
    private final DaoConfig groupBeanDaoConfig;
    private final DaoConfig logBeanDaoConfig;
    private final DaoConfig noticBeanDaoConfig;
    private final DaoConfig remindBeanDaoConfig;
    private final DaoConfig remoteDevBeanDaoConfig;
    private final DaoConfig remoteGroupBeanDaoConfig;
    private final DaoConfig searchBeanDaoConfig;
    private final DaoConfig shareBeanDaoConfig;
    private final DaoConfig songBeanDaoConfig;
    private final DaoConfig vibraryBeanDaoConfig;

    /**
     * Each DAO is built once per session, so repeated getter calls return the same instance and
     * share that DAO's cache.
     */
    private final AutoBeanDao autoBeanDao;
    private final FileBeanDao fileBeanDao;
    private final FriendBeanDao friendBeanDao;
    private final GroupBeanDao groupBeanDao;
    private final LogBeanDao logBeanDao;
    private final NoticBeanDao noticBeanDao;
    private final RemindBeanDao remindBeanDao;
    private final RemoteDevBeanDao remoteDevBeanDao;
    private final RemoteGroupBeanDao remoteGroupBeanDao;
    private final SearchBeanDao searchBeanDao;
    private final ShareBeanDao shareBeanDao;
    private final SongBeanDao songBeanDao;
    private final VibraryBeanDao vibraryBeanDao;

    /**
     * daoConfigMap comes from DaoMaster, filled by its constructor. Every class fetched below must
     * have been registered there, otherwise get returns null and the clone call throws a
     * NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone comes before initIdentityScope so the scope is installed only on this
        // session's copy. Scoping the master's shared config would make every later session share
        // one cache. The type chooses the scope, for example Session from the no-argument
        // newSession.
        autoBeanDaoConfig = daoConfigMap.get(AutoBeanDao.class).clone();
        autoBeanDaoConfig.initIdentityScope(type);

        fileBeanDaoConfig = daoConfigMap.get(FileBeanDao.class).clone();
        fileBeanDaoConfig.initIdentityScope(type);

        friendBeanDaoConfig = daoConfigMap.get(FriendBeanDao.class).clone();
        friendBeanDaoConfig.initIdentityScope(type);

        groupBeanDaoConfig = daoConfigMap.get(GroupBeanDao.class).clone();
        groupBeanDaoConfig.initIdentityScope(type);

        logBeanDaoConfig = daoConfigMap.get(LogBeanDao.class).clone();
        logBeanDaoConfig.initIdentityScope(type);

        noticBeanDaoConfig = daoConfigMap.get(NoticBeanDao.class).clone();
        noticBeanDaoConfig.initIdentityScope(type);

        remindBeanDaoConfig = daoConfigMap.get(RemindBeanDao.class).clone();
        remindBeanDaoConfig.initIdentityScope(type);

        remoteDevBeanDaoConfig = daoConfigMap.get(RemoteDevBeanDao.class).clone();
        remoteDevBeanDaoConfig.initIdentityScope(type);

        remoteGroupBeanDaoConfig = daoConfigMap.get(RemoteGroupBeanDao.class).clone();
        remoteGroupBeanDaoConfig.initIdentityScope(type);

        searchBeanDaoConfig = daoConfigMap.get(SearchBeanDao.class).clone();
        searchBeanDaoConfig.initIdentityScope(type);

        shareBeanDaoConfig = daoConfigMap.get(ShareBeanDao.class).clone();
        shareBeanDaoConfig.initIdentityScope(type);

        songBeanDaoConfig = daoConfigMap.get(SongBeanDao.class).clone();
        songBeanDaoConfig.initIdentityScope(type);

        vibraryBeanDaoConfig = daoConfigMap.get(VibraryBeanDao.class).clone();
        vibraryBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope. Passing this links each DAO to
        // its owning session.
        autoBeanDao = new AutoBeanDao(autoBeanDaoConfig, this);
        fileBeanDao = new FileBeanDao(fileBeanDaoConfig, this);
        friendBeanDao = new FriendBeanDao(friendBeanDaoConfig, this);
        groupBeanDao = new GroupBeanDao(groupBeanDaoConfig, this);
        logBeanDao = new LogBeanDao(logBeanDaoConfig, this);
        noticBeanDao = new NoticBeanDao(noticBeanDaoConfig, this);
        remindBeanDao = new RemindBeanDao(remindBeanDaoConfig, this);
        remoteDevBeanDao = new RemoteDevBeanDao(remoteDevBeanDaoConfig, this);
        remoteGroupBeanDao = new RemoteGroupBeanDao(remoteGroupBeanDaoConfig, this);
        searchBeanDao = new SearchBeanDao(searchBeanDaoConfig, this);
        shareBeanDao = new ShareBeanDao(shareBeanDaoConfig, this);
        songBeanDao = new SongBeanDao(songBeanDaoConfig, this);
        vibraryBeanDao = new VibraryBeanDao(vibraryBeanDaoConfig, this);

        // registerDao maps each entity class to its DAO, so generic session calls on an entity
        // object, such as insert or delete, are sent to the matching DAO. An entity class not
        // registered here cannot be handled by those calls.
        registerDao(AutoBean.class, autoBeanDao);
        registerDao(FileBean.class, fileBeanDao);
        registerDao(FriendBean.class, friendBeanDao);
        registerDao(GroupBean.class, groupBeanDao);
        registerDao(LogBean.class, logBeanDao);
        registerDao(NoticBean.class, noticBeanDao);
        registerDao(RemindBean.class, remindBeanDao);
        registerDao(RemoteDevBean.class, remoteDevBeanDao);
        registerDao(RemoteGroupBean.class, remoteGroupBeanDao);
        registerDao(SearchBean.class, searchBeanDao);
        registerDao(ShareBean.class, shareBeanDao);
        registerDao(SongBean.class, songBeanDao);
        registerDao(VibraryBean.class, vibraryBeanDao);
    }
    
    /**
     * Empties every DAO's entity cache, so the next load reads the row from the database again
     * instead of returning an older cached object. This matters after rows are changed outside
     * this session, such as through another session or raw SQL.
     */
    public void clear() {
        autoBeanDaoConfig.clearIdentityScope();
        fileBeanDaoConfig.clearIdentityScope();
        friendBeanDaoConfig.clearIdentityScope();
        groupBeanDaoConfig.clearIdentityScope();
        logBeanDaoConfig.clearIdentityScope();
        noticBeanDaoConfig.clearIdentityScope();
        remindBeanDaoConfig.clearIdentityScope();
        remoteDevBeanDaoConfig.clearIdentityScope();
        remoteGroupBeanDaoConfig.clearIdentityScope();
        searchBeanDaoConfig.clearIdentityScope();
        shareBeanDaoConfig.clearIdentityScope();
        songBeanDaoConfig.clearIdentityScope();
        vibraryBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO instance built in the constructor, so callers share one
     * cache per entity type.
     */
    public AutoBeanDao getAutoBeanDao() {
        return autoBeanDao;
    }

    public FileBeanDao getFileBeanDao() {
        return fileBeanDao;
    }

    public FriendBeanDao getFriendBeanDao() {
        return friendBeanDao;
    }

    public GroupBeanDao getGroupBeanDao() {
        return groupBeanDao;
    }

    public LogBeanDao getLogBeanDao() {
        return logBeanDao;
    }

    public NoticBeanDao getNoticBeanDao() {
        return noticBeanDao;
    }

    public RemindBeanDao getRemindBeanDao() {
        return remindBeanDao;
    }

    public RemoteDevBeanDao getRemoteDevBeanDao() {
        return remoteDevBeanDao;
    }

    public RemoteGroupBeanDao getRemoteGroupBeanDao() {
        return remoteGroupBeanDao;
    }

    public SearchBeanDao getSearchBeanDao() {
        return searchBeanDao;
    }

    public ShareBeanDao getShareBeanDao() {
        return shareBeanDao;
    }

    public SongBeanDao getSongBeanDao() {
        return songBeanDao;
    }

    public VibraryBeanDao getVibraryBeanDao() {
        return vibraryBeanDao;
    }

}
