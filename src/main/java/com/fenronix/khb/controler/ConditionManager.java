/*
 * Static yes/no checks consulted before sharing and chair actions. haveShareRight and
 * canCompereWield read the current conference and self state from the Holder singleton, so a
 * conference must be loaded in Holder when they are called.
 */
package com.fenronix.khb.controler;

import com.fenronix.khb.Holder;
import com.fenronix.khb.entries.Client;
import com.fenronix.khb.type.GraphModeEnum;

/**
 * 判断条件判断管理类
 */
public class ConditionManager {

    /**
     * 是否能打开共享桌面界面
     */
    public static boolean shouldOpenShareGraph() {
        return isSharing();
    }

    /**
     * 判断是否可以开启选择共享桌面
     */
    public static boolean canSelectGraph() {
        return false;
    }

    public static boolean shouldSendGraph() {
        return false;
    }

    public static GraphModeEnum getGraphMode(int layout) {
        return GraphModeEnum.fromInt(0);
    }

    public static boolean isSharing() {
        return false;
    }

    /**
     * 判断是否自己有共享操作权 (包括共享桌面、电子白板)
     */
    public static boolean haveShareRight(Client client) {
        // True only when the given client's id equals the id the conference stores as holding the
        // share right; the client must be non-null.
        return client.getId() == Holder.getInstance().getConf().getShareRightClientId();
    }

    /**
     * 判断能否进入主席台
     */
    public static boolean canCompereWield() {
        return Holder.getInstance().selfIsChair() && !Holder.getInstance().isSharing();
    }
}
