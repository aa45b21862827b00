/*
 * Holds a list of Result entries, each an id and a name, under infoArr, readable through getters
 * only.
 */
package com.app.wjd.http.apis;

import java.util.List;

public class Area extends AbstractJsonData {
    private List<Result> infoArr;

    public List<Result> getInfoArr() {
        return infoArr;
    }

    public class Result {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
