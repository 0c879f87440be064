package com.garnolix.server.payutils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

/**
 * The clients that PayService made, by the channel id of the link they made.
 */
@Component
public class PayClientFactory {

    private final Map<Long, PayClient> clients = new ConcurrentHashMap<>();

    public PayClient getPayClient(Long channelId) {
        return clients.get(channelId);
    }

    public void addPayClient(Long channelId, PayClient client) {
        clients.put(channelId, client);
    }
}
