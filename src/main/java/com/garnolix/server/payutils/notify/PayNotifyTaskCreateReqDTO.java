/*
 * Request carrying a notification type and a data id for creating a pay notify task; both fields
 * are NotNull, which is enforced when the object is validated, for example through
 * PayNotifyService's Valid parameter.
 */
package com.garnolix.server.payutils.notify;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class PayNotifyTaskCreateReqDTO {

    /**
     * 通知类型
     */
    @NotNull(message = "类型不能为空")
    private Integer  type;
    /**
     * 数据编号
     */
    @NotNull(message = "数据编号不能为空")
    private Long  dataId;
}
