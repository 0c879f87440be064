package com.garnolix.server.payutils;

import com.garnolix.server.payutils.dto.PayNotifyDataDTO;
import com.garnolix.server.payutils.dto.PayOrderNotifyRespDTO;

/**
 * The client of one pay channel, holding the keys that its notices are checked with.
 */
public interface PayClient {

    /** Throws when the notice is not signed with this channel's key. */
    void verifyNotifyData(PayNotifyDataDTO notifyData) throws Exception;

    PayOrderNotifyRespDTO parseOrderNotify(PayNotifyDataDTO notifyData) throws Exception;
}
