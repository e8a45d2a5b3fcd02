/*
 * Holds one order record as plain data: ids, status codes with their text descriptions, refund
 * fields, amount, name and times. Each accessor reads or writes a single public field, with no
 * validation and no link between a code and its description.
 */
package crazy.flashes.though.beans;

import java.io.Serializable;

public class ConsultOrderBean implements Serializable {

    public int refund_status;
    /**
     * A String while created_time is a Long, so the two times cannot be compared without
     * converting one of them.
     */
    public String updatetime;
    public String refund_denial_reason;
    /**
     * Boxed Long, so it can be null; assigning getCreated_time() to a long unboxes it and throws
     * NullPointerException when unset.
     */
    public Long created_time;
    public String refund_status_description;
    /**
     * Kept as a String, so arithmetic or comparison requires parsing first, and the text is not
     * checked for a numeric format.
     */
    public String amount;
    public String order_sn;
    public int id;
    public int type;
    public String status_description;
    /**
     * status and status_description are set independently, and nothing keeps the description in
     * step with the code; the same holds for refund_status and refund_status_description.
     */
    public int status;
    public int level;
    public String name;

    public int getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getRefund_denial_reason() {
        return refund_denial_reason;
    }

    public void setRefund_denial_reason(String refund_denial_reason) {
        this.refund_denial_reason = refund_denial_reason;
    }

    public Long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(Long created_time) {
        this.created_time = created_time;
    }

    public String getRefund_status_description() {
        return refund_status_description;
    }

    public void setRefund_status_description(String refund_status_description) {
        this.refund_status_description = refund_status_description;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStatus_description() {
        return status_description;
    }

    public void setStatus_description(String status_description) {
        this.status_description = status_description;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
