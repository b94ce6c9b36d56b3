package com.mivotec.left.left_app.left_app.bean;

/**
 * Gson model of /home/teacher/search_info: one open order with its price breakdown.
 */
public class RoberBean {

    private String code;
    private String msg;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String head;
        private String status;
        private String remark;
        private String people;
        private String studentid;
        private String credit;
        private String addrinfo;
        private String studentname;
        private String grade;
        private String method;
        private String subject;
        private String teacherPrice;
        private String price;
        private String hour;
        private String platformPrice;

        public String getHead() {
            return head;
        }

        public String getStatus() {
            return status;
        }

        public String getRemark() {
            return remark;
        }

        public String getPeople() {
            return people;
        }

        public String getStudentid() {
            return studentid;
        }

        public String getCredit() {
            return credit;
        }

        public String getAddrinfo() {
            return addrinfo;
        }

        public String getStudentname() {
            return studentname;
        }

        public String getGrade() {
            return grade;
        }

        public String getMethod() {
            return method;
        }

        public String getSubject() {
            return subject;
        }

        public String getTeacherPrice() {
            return teacherPrice;
        }

        public String getPrice() {
            return price;
        }

        public String getHour() {
            return hour;
        }

        public String getPlatformPrice() {
            return platformPrice;
        }
    }
}
