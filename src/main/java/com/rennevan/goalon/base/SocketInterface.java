/*
 * Holds one shared SocketInterface per process, created lazily with double-checked locking on a
 * volatile field; destroy() clears it so the next getInstance() builds a new one, while references
 * already handed out stay usable.
 */
package com.rennevan.goalon.base;

public class SocketInterface extends BaseSocketInterface {
    private static volatile SocketInterface mSocketInterface;

    private SocketInterface() {

    }

    public static SocketInterface getInstance() {
        SocketInterface instance = mSocketInterface;
        if (instance == null) {
            synchronized (SocketInterface.class) {
                instance = mSocketInterface;
                if (instance == null) {
                    instance = new SocketInterface();
                    mSocketInterface = instance;
                }
            }

        }
        return instance;
    }

    public static void destroy() {
        mSocketInterface = null;
    }

}
