package com.garnolix.server.payutils.dto;

import java.util.Map;

import lombok.Builder;
import lombok.Data;

/**
 * A payment notice as it came: the request parameters and the raw body.
 */
@Data
@Builder
public class PayNotifyDataDTO {

    private Map<String, String> params;

    private String body;
}
