/*
 * Holds one order's fields as public data: identifiers, product name and image, amount, pay time
 * and refund details. Each getter returns and each setter replaces one field with no validation or
 * conversion, so callers see exactly what was assigned.
 */
package crazy.flashes.though.beans;

import java.io.Serializable;

public class OrderBean implements Serializable {

    /**
     * refund_status, support_refund and refund_times are plain ints starting at 0; any meaning of
     * particular values lies with the code that sets and reads them.
     */
    public int refund_status;
    public String denial_reason;
    public String order_sn_self;
    /**
     * id and product_id are separate fields; setting one never changes the other.
     */
    public int id;
    public String product_name;
    /**
     * amount and pay_time are kept as text and never parsed here, so arithmetic or date handling
     * must parse them first and cope with malformed text.
     */
    public String amount;
    public int support_refund;
    public String pay_time;
    public int product_id;
    public int refund_times;
    public String product_image;

    public int getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public String getDenial_reason() {
        return denial_reason;
    }

    public void setDenial_reason(String denial_reason) {
        this.denial_reason = denial_reason;
    }

    public String getOrder_sn_self() {
        return order_sn_self;
    }

    public void setOrder_sn_self(String order_sn_self) {
        this.order_sn_self = order_sn_self;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getSupport_refund() {
        return support_refund;
    }

    public void setSupport_refund(int support_refund) {
        this.support_refund = support_refund;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getRefund_times() {
        return refund_times;
    }

    public void setRefund_times(int refund_times) {
        this.refund_times = refund_times;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }
}
