/*
 * Receives WeChat Pay order notifications as XML posted to a channel-specific URL and has that
 * channel's pay client verify the body. It then flattens the XML into a map from top-level element
 * names to their text. If a pending notify record (status 0) matches the order numbers and both
 * return_code and result_code are SUCCESS, it logs the raw XML, saves a log entity, and sets both
 * the notify record and its pay order to status 1. Once verification and parsing succeed, it
 * replies with the WeChat success response.
 */
package com.garnolix.server.payutils;

import com.github.binarywang.wxpay.bean.notify.WxPayNotifyResponse;
import com.garnolix.server.payutils.dto.PayNotifyDataDTO;
import com.garnolix.server.payutils.dto.PayOrderDO;
import com.garnolix.server.scala.paynotify.PayNotifyEntity;
import com.garnolix.server.scala.paynotify.PayNotifyLogEntity;
import com.garnolix.server.scala.paynotify.PayNotifyLogRepository;
import com.garnolix.server.scala.paynotify.PayNotifyRepository;
import com.garnolix.server.scala.payorder.PayOrderRepository;
import com.garnolix.server.utils.log.Logs;
import com.garnolix.server.web.err.ServiceExceptionUtil;
import com.garnolix.server.web.err.enums.ErrorCodeConstants;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.xml.parsers.DocumentBuilder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@Api(value="微信支付")
@RestController
@RequestMapping(value = "/pay/order2")
public class WxPayNotify {
    /**
     * The repositories are injected into fields and can also be set through the constructor, while
     * payClientFactory comes only from field injection.
     */
    @Resource
    private PayNotifyRepository pnr;
    @Resource
    private PayNotifyLogRepository pnlr;
    @Resource
    private PayOrderRepository por;
    @Resource
    private PayClientFactory payClientFactory;

    /**
     * Each accepted notification's raw XML is written through Logs to this logger, named
     * "wxrepay".
     */
    static Logger logger = LoggerFactory.getLogger("wxrepay");

    @ApiOperation(value = "支付回调通知处理")
    @PostMapping(value = "/notify/order/{channelId}")
    public String parseOrderNotifyResult(@RequestBody String xmlData, @PathVariable("channelId") Long channelId) throws Exception {
        System.out.println("======xmlData:"+xmlData);

        // An unknown channel gives a null client, which stops the request with
        // PAY_CHANNEL_CLIENT_NOT_FOUND before any parsing.
        PayClient client = payClientFactory.getPayClient(channelId);
        if (client == null) {
            throw ServiceExceptionUtil.exception(ErrorCodeConstants.PAY_CHANNEL_CLIENT_NOT_FOUND);
        }
        // Verification runs outside the try block, so its exceptions propagate unwrapped.
        client.verifyNotifyData(PayNotifyDataDTO.builder().body(xmlData).build());

        try {

            Map map = xmlToMap(xmlData);

            String transaction_id = (String) map.get("transaction_id");//微信支付订单号
            String nonce_str = (String) map.get("nonce_str");//随机字符串
            String bank_type = (String) map.get("bank_type");//付款银行
            String openid = (String) map.get("openid");//用户标识
            String sign = (String) map.get("sign");//签名
            String fee_type = (String) map.get("fee_type");//货币种类
            String mch_id = (String) map.get("mch_id");//商户号
            String cash_fee = (String) map.get("cash_fee");//现金支付金额
            String out_trade_no = (String) map.get("out_trade_no");//商户订单号
            String appid = (String) map.get("appid");//公众账号ID
            String total_fee = (String) map.get("total_fee");//总金额
            String trade_type = (String) map.get("trade_type");//交易类型
            String result_code = (String) map.get("result_code");//业务结果
            String time_end = (String) map.get("time_end");//支付完成时间
            String is_subscribe = (String) map.get("is_subscribe");//是否关注公众账号
            String return_code = (String) map.get("return_code");//返回状态码
            String attach = (String) map.get("attach");//商户数据包--微信支付

            System.out.println("out_trade_no:" +out_trade_no);
            // out_trade_no is passed as the merchant order id and attach as the out trade no. Only
            // status 0 rows match, so a notification repeated after processing finds nothing and
            // changes nothing.
            List<PayNotifyEntity> pnes = pnr.findByMerchantorderidAndOuttradenoAndStatus(out_trade_no,attach,0);

            // Both codes must be SUCCESS. For example, return_code SUCCESS with result_code FAIL
            // leaves every record untouched but still returns success.
            if(!pnes.isEmpty() && "SUCCESS".equals(return_code) && "SUCCESS".equals(result_code)){
                PayNotifyLogEntity paynotifylogentity = new PayNotifyLogEntity().toEntity(nonce_str, xmlData, "wx", "wx", appid.toString());
                new Logs(logger).toLog(xmlData);
                pnlr.save(paynotifylogentity);

                // Only the first matching record is updated.
                PayNotifyEntity entity = pnes.get(0);
                String merchantorderid = entity.getMerchantorderid();
                entity.setStatus(1);
                pnr.save(entity);

                // The pay order is looked up by the merchant order id stored on the notify record,
                // not by a value taken from the XML.
                PayOrderDO por1 = por.findByMerchantorderid(merchantorderid);
                por1.setStatus(1);
                por.save(por1);
            }

        } catch (Exception e) {
            // Failures in parsing or saving are wrapped in RuntimeException, so no success reply
            // is sent.
            throw new RuntimeException(e);
        }

        // Returned whether or not any record changed.
        return WxPayNotifyResponse.success("成功");

    }


    /**
     * Only element children of the root become entries. A nested element's value is its
     * concatenated text, and a repeated name keeps its last value. For example,
     * <xml><a>1</a><b>2</b></xml> gives {a=1, b=2}.
     */
    public static Map xmlToMap(String strXML) throws Exception {
        try {
            Map data = new HashMap();
            // 将字符串转为XML
            DocumentBuilder documentBuilder = WXPayXmlUtil.newDocumentBuilder();
            InputStream stream = new ByteArrayInputStream(strXML.getBytes("UTF-8"));
            Document doc = documentBuilder.parse(stream);

            //标准化
            doc.getDocumentElement().normalize();

            //获取所有节点
            NodeList nodeList = doc.getDocumentElement().getChildNodes();

            for (int idx = 0; idx < nodeList.getLength(); ++idx) {
                Node node = nodeList.item(idx);
                // Whitespace and other non-element nodes between the elements are skipped.
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element element = (Element) node;
                    data.put(element.getNodeName(), element.getTextContent());
                }
            }

            // A failure to close the in-memory stream is ignored, since the map is already
            // complete.
            try {
                stream.close();
            } catch (Exception ex) {
                // do nothing
            }

            return data;
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Lets callers supply the three repositories directly, leaving payClientFactory to field
     * injection.
     */
    public WxPayNotify(
            PayNotifyRepository pnr,
            PayNotifyLogRepository pnlr,
            PayOrderRepository por
    ) {
        this.pnr = pnr;
        this.pnlr = pnlr;
        this.por = por;
    }

}
