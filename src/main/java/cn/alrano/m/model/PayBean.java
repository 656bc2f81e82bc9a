/*
 * Bundles what a payment needs for one item: identity and display texts, price and amount strings,
 * deduction lines, a coupon, purchase limits, payment channels, fields the buyer must fill, group
 * purchase data and a list of specification goods. The nested PaymentBean, RequiredFieldBean,
 * DeductionItem, CouponBean and GoodsItem types are plain holders referenced from these lists and
 * fields. No method derives a value: every getter returns its field as stored and every setter
 * replaces it. Totals, discounts and limits are therefore only as consistent as the code that
 * filled them.
 */
package cn.alrano.m.model;

import java.util.List;
import java.io.Serializable;

/**
 * Unlike its nested RequiredFieldBean, this outer class does not implement Serializable.
 */
public class PayBean {
    private String id;
    private String title;
    private String intro;
    private String logo;
    /**
     * price, total_amount, pay_amount, total_discount and deduction_amount are all strings;
     * nothing here parses them or checks that the pay amount equals the total minus the discounts.
     */
    private String price;
    private String total_amount;
    private String pay_amount;
    private String total_discount;
    private String deduction_amount;
    private String deduction_desc;
    /**
     * A per-line breakdown kept next to the summed deduction_amount and deduction_desc; the list
     * and the sum are set separately, so callers have to keep them in step.
     */
    private List<DeductionItem> deduction;
    private CouponBean coupon;
    /**
     * Lines of limit text held as a list, while astrict_pay_number keeps the limit itself as a
     * string.
     */
    private List<String> astrict_desc;
    private String astrict_pay_number;
    /**
     * Payment channels to offer. The list is returned by reference, so calling setOn on one
     * channel changes the instance held here.
     */
    private List<PaymentBean> channel;
    /**
     * Each entry describes one input the buyer must supply; of everything PayBean holds, only
     * these entries implement Serializable.
     */
    private List<RequiredFieldBean> required_field;
    /**
     * Defaults to false; group_list_id next to it is only a string, and nothing ties the id to the
     * flag.
     */
    private boolean group_flag;
    private String group_list_id;
    private List<GoodsItem> specification_goods_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getTotal_discount() {
        return total_discount;
    }

    public void setTotal_discount(String total_discount) {
        this.total_discount = total_discount;
    }

    public String getDeduction_amount() {
        return deduction_amount;
    }

    public void setDeduction_amount(String deduction_amount) {
        this.deduction_amount = deduction_amount;
    }

    public String getDeduction_desc() {
        return deduction_desc;
    }

    public void setDeduction_desc(String deduction_desc) {
        this.deduction_desc = deduction_desc;
    }

    public List<DeductionItem> getDeduction() {
        return deduction;
    }

    public void setDeduction(List<DeductionItem> deduction) {
        this.deduction = deduction;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public List<String> getAstrict_desc() {
        return astrict_desc;
    }

    public void setAstrict_desc(List<String> astrict_desc) {
        this.astrict_desc = astrict_desc;
    }

    public String getAstrict_pay_number() {
        return astrict_pay_number;
    }

    public void setAstrict_pay_number(String astrict_pay_number) {
        this.astrict_pay_number = astrict_pay_number;
    }

    public List<PaymentBean> getChannel() {
        return channel;
    }

    public void setChannel(List<PaymentBean> channel) {
        this.channel = channel;
    }

    public List<RequiredFieldBean> getRequired_field() {
        return required_field;
    }

    public void setRequired_field(List<RequiredFieldBean> required_field) {
        this.required_field = required_field;
    }

    public boolean getGroup_flag() {
        return group_flag;
    }

    public void setGroup_flag(boolean group_flag) {
        this.group_flag = group_flag;
    }

    public String getGroup_list_id() {
        return group_list_id;
    }

    public void setGroup_list_id(String group_list_id) {
        this.group_list_id = group_list_id;
    }

    public List<GoodsItem> getSpecification_goods_list() {
        return specification_goods_list;
    }

    public void setSpecification_goods_list(List<GoodsItem> specification_goods_list) {
        this.specification_goods_list = specification_goods_list;
    }

    /**
     * One payment channel. recharge and on are primitives that start false; balance stays a string
     * and is never compared with pay_amount here.
     */
    public static class PaymentBean {
        private String id;
        private String name;
        private String logo;
        private String payment_platform;
        private String balance;
        private boolean recharge;
        /**
         * Its accessor is getOn rather than isOn, unlike isRecharge above it.
         */
        private boolean on;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getPayment_platform() {
            return payment_platform;
        }

        public void setPayment_platform(String payment_platform) {
            this.payment_platform = payment_platform;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public boolean isRecharge() {
            return recharge;
        }

        public void setRecharge(boolean recharge) {
            this.recharge = recharge;
        }

        public boolean getOn() {
            return on;
        }

        public void setOn(boolean on) {
            this.on = on;
        }
    }

    /**
     * Serializable, so a list of these can be passed on by itself; type and option are free
     * strings, and nothing here checks option against type.
     */
    public static class RequiredFieldBean implements Serializable {
        private String id;
        private String field_name;
        private String type;
        private String option;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getField_name() {
            return field_name;
        }

        public void setField_name(String field_name) {
            this.field_name = field_name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOption() {
            return option;
        }

        public void setOption(String option) {
            this.option = option;
        }
    }

    /**
     * One deduction line: a description paired with its amount as text.
     */
    public static class DeductionItem {
        private String desc;
        private String amount;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    /**
     * The coupon for this payment, identified by id, with its value kept as text.
     */
    public static class CouponBean {
        private String id;
        private String amount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    /**
     * One specification choice with its own title, slogan, price and logo, independent of the
     * outer price field.
     */
    public static class GoodsItem {
        private String title;
        private String slogan;
        private String price;
        private String logo;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
