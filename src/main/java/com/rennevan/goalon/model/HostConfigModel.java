/*
 * Loads the server address configuration from the config service and applies it. HTTP base hosts
 * are switched in BaseRetrofit and also saved in the shared preference helper, while socket hosts
 * and ports are only saved. Each field is handled on its own, so a response carrying only some
 * hosts updates only those and leaves the rest unchanged. The request has no observeOn, so onNext
 * runs on an io scheduler thread. DataBean mirrors the response, with three nested host-and-port
 * beans of the same shape for the socket servers.
 */
package com.rennevan.goalon.model;

import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.BaseSubscriber;
import com.rennevan.goalon.utils.StringUtils;

import io.reactivex.schedulers.Schedulers;

/**
 * 描述：服务器配置信息
 */
public class HostConfigModel extends BaseModel<HostConfigModel.DataBean> {

    /**
     * Takes no callback and returns nothing. The BaseSubscriber is built with null, so no caller
     * is told of success or failure, and the only effects are the writes below.
     */
    public static void initHostConfig(){
        BaseRetrofit.getConfigRetrofit().initHostConfig()
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<HostConfigModel>(null) {
                    @Override
                    public void onNext(HostConfigModel t) {
                        // A missing response or payload stops here before any write, including the
                        // two socket update flags at the end.
                        if (null == t || t.getData() == null){
                            return;
                        }
                        // Only a non-empty host is applied. Otherwise the current base URL and its
                        // saved copy are left untouched.
                        if (!StringUtils.isEmpty(t.getData().getConfigHost())){
                            String configHost = t.getData().getConfigHost();
                            // Appends a trailing slash, so a host ending in /api becomes one
                            // ending in /api/, while a host already ending in / is left as it is.
                            // Retrofit expects base URLs to end in a slash.
                            if (!configHost.endsWith("/")){
                                configHost = String.format("%s/",configHost);
                            }
                            // The value handed to BaseRetrofit and the saved copy under
                            // CONFIG_HOST_KEY are the same slash-terminated string.
                            BaseRetrofit.updateConfigHost(configHost);
                            BaseApplication.getSpUtil().putString("CONFIG_HOST_KEY",configHost);
                        }
                        // Same steps for the trade host, saved under TRADE_HOST_KEY.
                        if (!StringUtils.isEmpty(t.getData().getTradeHost())){
                            String tradeHost = t.getData().getTradeHost();
                            if (!tradeHost.endsWith("/")){
                                tradeHost = String.format("%s/",tradeHost);
                            }
                            BaseRetrofit.updateTradeHost(tradeHost);
                            BaseApplication.getSpUtil().putString("TRADE_HOST_KEY",tradeHost);
                        }
                        // Same steps for the info host, saved under INFO_HOST_KEY.
                        if (!StringUtils.isEmpty(t.getData().getInfoHost())){
                            String infoHost = t.getData().getInfoHost();
                            if (!infoHost.endsWith("/")){
                                infoHost = String.format("%s/",infoHost);
                            }
                            BaseRetrofit.updateInfoHost(infoHost);
                            BaseApplication.getSpUtil().putString("INFO_HOST_KEY",infoHost);
                        }
                        if (!StringUtils.isEmpty(t.getData().getPartyHost())){
                            String partyHost = t.getData().getPartyHost();
                            if (!partyHost.endsWith("/")){
                                partyHost = String.format("%s/",partyHost);
                            }
                            BaseRetrofit.updatePartyHost(partyHost);
                            // The party host is saved under INFO_PARTY_KEY, so any code reading it
                            // back must use that exact key.
                            BaseApplication.getSpUtil().putString("INFO_PARTY_KEY",partyHost);
                        }
                        // Socket hosts get no slash added and are stored as given. The port is
                        // written alongside and is 0 when the response omits it, because the bean
                        // holds an int.
                        if (t.getData().getMatchHost() != null
                                && !StringUtils.isEmpty(t.getData().getMatchHost().getHost())){
                            BaseApplication.getSpUtil().putString("MATCH_SOCKET_HOST_KEY",
                                    t.getData().getMatchHost().getHost());
                            BaseApplication.getSpUtil().putInt("MATCH_SOCKET_PORT_KEY",
                                    t.getData().getMatchHost().getPort());
                        }
                        // Same rule for the simulate-cup socket, stored under the WORLD_CUP socket
                        // keys.
                        if (t.getData().getSimulateCupHost() != null
                                && !StringUtils.isEmpty(t.getData().getSimulateCupHost().getHost())){
                            BaseApplication.getSpUtil().putString("WORLD_CUP_SOCKET_HOST_KEY",
                                    t.getData().getSimulateCupHost().getHost());
                            BaseApplication.getSpUtil().putInt("WORLD_CUP_SOCKET_PORT_KEY",
                                    t.getData().getSimulateCupHost().getPort());
                        }
                        // Same rule for the info socket, stored under the INFO socket keys.
                        if (t.getData().getInfoServerHost() != null
                                && !StringUtils.isEmpty(t.getData().getInfoServerHost().getHost())){
                            BaseApplication.getSpUtil().putString("INFO_SOCKET_HOST_KEY",
                                    t.getData().getInfoServerHost().getHost());
                            BaseApplication.getSpUtil().putInt("INFO_SOCKET_PORT_KEY",
                                    t.getData().getInfoServerHost().getPort());
                        }
                        // Both flags are set after every non-null payload, whether or not any
                        // socket host changed in it. No such flag is written here for the info
                        // socket.
                        BaseApplication.getSpUtil().putBoolean("UPDATE_SOCKET_MATCH_KEY",true);
                        BaseApplication.getSpUtil().putBoolean("UPDATE_SOCKET_SIMULATE_CUP_KEY",true);
                    }
                });
    }

    /**
     * Response payload. Each string field is a base address for one HTTP service, and each nested
     * bean names a socket endpoint.
     */
    public static class DataBean {


        /**
         * configHost : string
         * tradeHost : string
         * infoHost : string
         * partyHost : string
         * matchHost : {"host":"string","port":0}
         * infoServerHost : {"host":"string","port":0}
         * simulateCupHost : {"host":"string","port":0}
         */

        private String configHost;
        private String tradeHost;
        private String infoHost;
        private String partyHost;
        private MatchHostBean matchHost;
        private InfoServerHostBean infoServerHost;
        private SimulateCupHostBean simulateCupHost;

        public String getConfigHost() {
            return configHost;
        }

        public void setConfigHost(String configHost) {
            this.configHost = configHost;
        }

        public String getTradeHost() {
            return tradeHost;
        }

        public void setTradeHost(String tradeHost) {
            this.tradeHost = tradeHost;
        }

        public String getInfoHost() {
            return infoHost;
        }

        public void setInfoHost(String infoHost) {
            this.infoHost = infoHost;
        }

        public String getPartyHost() {
            return partyHost;
        }

        public void setPartyHost(String partyHost) {
            this.partyHost = partyHost;
        }

        public MatchHostBean getMatchHost() {
            return matchHost;
        }

        public void setMatchHost(MatchHostBean matchHost) {
            this.matchHost = matchHost;
        }

        public InfoServerHostBean getInfoServerHost() {
            return infoServerHost;
        }

        public void setInfoServerHost(InfoServerHostBean infoServerHost) {
            this.infoServerHost = infoServerHost;
        }

        public SimulateCupHostBean getSimulateCupHost() {
            return simulateCupHost;
        }

        public void setSimulateCupHost(SimulateCupHostBean simulateCupHost) {
            this.simulateCupHost = simulateCupHost;
        }

        /**
         * Host and port of the match socket. The port is 0 when the response omits it.
         */
        public static class MatchHostBean {
            /**
             * host : string
             * port : 0
             */

            private String host;
            private int port;

            public String getHost() {
                return host;
            }

            public void setHost(String host) {
                this.host = host;
            }

            public int getPort() {
                return port;
            }

            public void setPort(int port) {
                this.port = port;
            }
        }

        /**
         * Host and port of the info socket, with the same defaults as MatchHostBean.
         */
        public static class InfoServerHostBean {
            /**
             * host : string
             * port : 0
             */

            private String host;
            private int port;

            public String getHost() {
                return host;
            }

            public void setHost(String host) {
                this.host = host;
            }

            public int getPort() {
                return port;
            }

            public void setPort(int port) {
                this.port = port;
            }
        }

        /**
         * Host and port of the simulate-cup socket, with the same defaults as MatchHostBean.
         */
        public static class SimulateCupHostBean {
            /**
             * host : string
             * port : 0
             */

            private String host;
            private int port;

            public String getHost() {
                return host;
            }

            public void setHost(String host) {
                this.host = host;
            }

            public int getPort() {
                return port;
            }

            public void setPort(int port) {
                this.port = port;
            }
        }
    }
}
