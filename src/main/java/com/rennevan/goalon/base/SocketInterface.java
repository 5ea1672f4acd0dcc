package com.rennevan.goalon.base;

public class SocketInterface extends BaseSocketInterface {
    private static SocketInterface mSocketInterface;

    private SocketInterface() {

    }

    public static SocketInterface getInstance() {
        if (mSocketInterface == null) {
            synchronized (SocketInterface.class) {
                if (mSocketInterface == null) {
                    mSocketInterface = new SocketInterface();
                }
            }

        }
        return mSocketInterface;
    }

    /**
     * Drops the shared instance so the next getInstance() builds a fresh one; references already
     * held stay usable.
     */
    public static void destroy() {
        mSocketInterface = null;
    }

}
