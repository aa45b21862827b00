/*
 * Response of the index call. infoArr lists BannerResult entries and infobj carries the summary
 * figures.
 */
package com.app.wjd.http.apis.ad;

import com.app.wjd.http.apis.AbstractJsonData;

import java.util.List;

public class IndexInfoResult extends AbstractJsonData {
    public List<BannerResult> getInfoArr() {
        return infoArr;
    }

    public IndexResult getInfobj() {
        return infobj;
    }

    private List<BannerResult> infoArr;
    private IndexResult infobj;

    public class IndexResult {

        /**
         * Kept as server strings. Callers format or parse allInvestAmount, meanYield and
         * releaseTime themselves.
         */
        private String allInvestAmount,
                meanYield, releaseTime;
        private int newBorrowNo;//最新发布标数

        public String getMeanYield() {
            return meanYield;
        }

        public String getAllInvestAmount() {
            return allInvestAmount;
        }

        public int getNewBorrowNo() {
            return newBorrowNo;
        }

        public String getReleaseTime() {
            return releaseTime;
        }
    }
}
