/*
 * Holds one DAO per entity type, nine in all, that share a single database. For each type the
 * constructor clones the prototype config from the supplied map and sets up that copy's identity
 * scope with the given type. It then builds the DAO with the copy and this session, and registers
 * the DAO under its entity class so that the generic session operations can find the right DAO for
 * an entity. clear() empties every one of the nine identity scopes. The getters hand out the
 * single DAO instance that this session created for each type.
 */
package cn.alrano.m.greendao.gen;

import cn.alrano.m.greenentity.AlblmLastOnlyDate;
import cn.alrano.m.greenentity.DownAlbumDate;
import cn.alrano.m.greenentity.FukaGreenData;
import cn.alrano.m.greenentity.HistoryDate;
import cn.alrano.m.greenentity.ListenAlbumData;
import cn.alrano.m.greenentity.ListenItemData;
import cn.alrano.m.greenentity.PopupShow;
import cn.alrano.m.greenentity.PurchaseSort;
import cn.alrano.m.greenentity.SortData;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * These per-session config copies hold the identity scopes, so clear() works on them rather
     * than on the map's prototypes.
     */
    private final DaoConfig alblmLastOnlyDateDaoConfig;
    private final DaoConfig downAlbumDateDaoConfig;
    private final DaoConfig fukaGreenDataDaoConfig;
    private final DaoConfig historyDateDaoConfig;
    private final DaoConfig listenAlbumDataDaoConfig;
    private final DaoConfig listenItemDataDaoConfig;
    private final DaoConfig popupShowDaoConfig;
    private final DaoConfig purchaseSortDaoConfig;
    private final DaoConfig sortDataDaoConfig;

    private final AlblmLastOnlyDateDao alblmLastOnlyDateDao;
    private final DownAlbumDateDao downAlbumDateDao;
    private final FukaGreenDataDao fukaGreenDataDao;
    private final HistoryDateDao historyDateDao;
    private final ListenAlbumDataDao listenAlbumDataDao;
    private final ListenItemDataDao listenItemDataDao;
    private final PopupShowDao popupShowDao;
    private final PurchaseSortDao purchaseSortDao;
    private final SortDataDao sortDataDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope instead of sharing one through the
        // map's prototype config. If an entry is missing, Map.get returns null and the clone call
        // fails with a NullPointerException.
        alblmLastOnlyDateDaoConfig = daoConfigMap.get(AlblmLastOnlyDateDao.class).clone();
        // The same scope type is applied to every one of the nine configs, so all DAOs cache
        // entities, or do not, in the same way.
        alblmLastOnlyDateDaoConfig.initIdentityScope(type);

        downAlbumDateDaoConfig = daoConfigMap.get(DownAlbumDateDao.class).clone();
        downAlbumDateDaoConfig.initIdentityScope(type);

        fukaGreenDataDaoConfig = daoConfigMap.get(FukaGreenDataDao.class).clone();
        fukaGreenDataDaoConfig.initIdentityScope(type);

        historyDateDaoConfig = daoConfigMap.get(HistoryDateDao.class).clone();
        historyDateDaoConfig.initIdentityScope(type);

        listenAlbumDataDaoConfig = daoConfigMap.get(ListenAlbumDataDao.class).clone();
        listenAlbumDataDaoConfig.initIdentityScope(type);

        listenItemDataDaoConfig = daoConfigMap.get(ListenItemDataDao.class).clone();
        listenItemDataDaoConfig.initIdentityScope(type);

        popupShowDaoConfig = daoConfigMap.get(PopupShowDao.class).clone();
        popupShowDaoConfig.initIdentityScope(type);

        purchaseSortDaoConfig = daoConfigMap.get(PurchaseSortDao.class).clone();
        purchaseSortDaoConfig.initIdentityScope(type);

        sortDataDaoConfig = daoConfigMap.get(SortDataDao.class).clone();
        sortDataDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs have their identity scopes, and each one receives
        // this session.
        alblmLastOnlyDateDao = new AlblmLastOnlyDateDao(alblmLastOnlyDateDaoConfig, this);
        downAlbumDateDao = new DownAlbumDateDao(downAlbumDateDaoConfig, this);
        fukaGreenDataDao = new FukaGreenDataDao(fukaGreenDataDaoConfig, this);
        historyDateDao = new HistoryDateDao(historyDateDaoConfig, this);
        listenAlbumDataDao = new ListenAlbumDataDao(listenAlbumDataDaoConfig, this);
        listenItemDataDao = new ListenItemDataDao(listenItemDataDaoConfig, this);
        popupShowDao = new PopupShowDao(popupShowDaoConfig, this);
        purchaseSortDao = new PurchaseSortDao(purchaseSortDaoConfig, this);
        sortDataDao = new SortDataDao(sortDataDaoConfig, this);

        // Maps each entity class to its DAO, which lets the session's generic insert, load and
        // delete calls pick the DAO from the entity's class.
        registerDao(AlblmLastOnlyDate.class, alblmLastOnlyDateDao);
        registerDao(DownAlbumDate.class, downAlbumDateDao);
        registerDao(FukaGreenData.class, fukaGreenDataDao);
        registerDao(HistoryDate.class, historyDateDao);
        registerDao(ListenAlbumData.class, listenAlbumDataDao);
        registerDao(ListenItemData.class, listenItemDataDao);
        registerDao(PopupShow.class, popupShowDao);
        registerDao(PurchaseSort.class, purchaseSortDao);
        registerDao(SortData.class, sortDataDao);
    }
    
    /**
     * After this, loads no longer return previously cached instances and build fresh ones from the
     * database. Objects that callers already hold are left untouched.
     */
    public void clear() {
        alblmLastOnlyDateDaoConfig.clearIdentityScope();
        downAlbumDateDaoConfig.clearIdentityScope();
        fukaGreenDataDaoConfig.clearIdentityScope();
        historyDateDaoConfig.clearIdentityScope();
        listenAlbumDataDaoConfig.clearIdentityScope();
        listenItemDataDaoConfig.clearIdentityScope();
        popupShowDaoConfig.clearIdentityScope();
        purchaseSortDaoConfig.clearIdentityScope();
        sortDataDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance for the whole life of this session.
     */
    public AlblmLastOnlyDateDao getAlblmLastOnlyDateDao() {
        return alblmLastOnlyDateDao;
    }

    public DownAlbumDateDao getDownAlbumDateDao() {
        return downAlbumDateDao;
    }

    public FukaGreenDataDao getFukaGreenDataDao() {
        return fukaGreenDataDao;
    }

    public HistoryDateDao getHistoryDateDao() {
        return historyDateDao;
    }

    public ListenAlbumDataDao getListenAlbumDataDao() {
        return listenAlbumDataDao;
    }

    public ListenItemDataDao getListenItemDataDao() {
        return listenItemDataDao;
    }

    public PopupShowDao getPopupShowDao() {
        return popupShowDao;
    }

    public PurchaseSortDao getPurchaseSortDao() {
        return purchaseSortDao;
    }

    public SortDataDao getSortDataDao() {
        return sortDataDao;
    }

}
