/*
 * Holds what a checked notice yields: the payer's id at the channel, the channel's trade number
 * and the paid time.
 */
package com.garnolix.server.payutils.dto;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class PayOrderNotifyRespDTO {

    private String channelUserId;

    private String channelOrderNo;

    private Date successTime;
}
