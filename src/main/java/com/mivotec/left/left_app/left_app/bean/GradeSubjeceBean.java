package com.mivotec.left.left_app.left_app.bean;

import java.util.List;

/**
 * Gson model of /home/basic/subject: grades, each with its subjects; type marks the chosen ones.
 */
public class GradeSubjeceBean {

    private String code;
    private String msg;
    private List<ResultBean> result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String value;
        private String label;
        private int type;
        private List<ChildrenBean> children;

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {
            private String value;
            private String label;
            private int type;

            public String getValue() {
                return value;
            }

            public String getLabel() {
                return label;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
