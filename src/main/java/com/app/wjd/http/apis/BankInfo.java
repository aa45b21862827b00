/*
 * Response for the bank list request. Besides the status block, infobj holds the user's real name
 * and ID number, and infoArr holds the banks as code and name pairs.
 */
package com.app.wjd.http.apis;

import java.util.List;

public class BankInfo extends AbstractJsonData {
    private UserInfo infobj;
    private List<Result> infoArr;
    public UserInfo getInfobj() {
        return infobj;
    }

    public List<Result> getInfoArr() {
        return infoArr;
    }

    public class Result {
        private String cdeCode;// 银行代码
        private String cdeName;// 银行名称

        public String getCdeCode() {
            return cdeCode;
        }

        public String getCdeName() {
            return cdeName;
        }
    }

    /**
     * Unrelated to UserInfoResult.UserInfo despite the name; it holds only the two identity
     * fields.
     */
    public class UserInfo {
        private String realName;// 真实姓名
        private String idcard;// 身份证号码
        public String getIdcard() {
            return idcard;
        }

        public String getRealName() {
            return realName;
        }
    }
}
