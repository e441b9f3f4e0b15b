/*
 * Holds shared constants and one mutable static used by the connectivity reports. These are the
 * last known service state, stop and connected codes and names, and the Bundle keys that the two
 * HTTPS test reports fill. The state field is read by those reports when they build their action
 * value.
 */
package com.github.shadowsocks.report.biz;

import com.github.shadowsocks.bg.BaseService;

import com.syvavia.net.common.report.EventSchema;

public class ConnectionState {
    /**
     * Global, unsynchronized state that HomeHttpsTestReport and HttpsTestReport read to pick
     * "connected" or "stop". It starts as Idle, so until something assigns Connected, those
     * reports say stop.
     */
    public static BaseService.State state = BaseService.State.Idle;

    public static class StateCode {
        public static final int STOP_CODE = 0;
        public static final int CONNECTED_CODE = 1;
    }

    public static class StateName {
        public static final String STOP = "stop";
        public static final String CONNECTED = "connected";
    }

    /**
     * Keys shared by HomeHttpsTestReport and HttpsTestReport. Only HttpsTestReport fills the two
     * count keys.
     */
    public static class HttpsTestKeys extends EventSchema.Keys {
        public static final String TEST_URL = "ud_https_test_url";
        public static final String TEST_GROUP_ID = "ud_https_test_group_id";
        public static final String TEST_REGION = "ud_https_test_region";
        public static final String TEST_SERVER = "ud_https_test_server";
        public static final String TEST_SERVER_PORT = "ud_https_test_server_port";

        public static final String TEST_STATUS = "ud_https_test_status";
        public static final String TEST_STATUS_CODE = "ud_https_test_status_code";
        public static final String TEST_ELAPSE = "ud_https_test_elapse";

        public static final String TEST_MSG = "ud_https_test_msg";

        public static final String TEST_SUCC_CNT = "ud_https_test_succ_cnt";
        public static final String TEST_TOTAL_CNT = "ud_https_test_total_cnt";

        public static final String ACTION = "ud_https_action";
        public static final String NET = "ud_https_net";
    }
}
