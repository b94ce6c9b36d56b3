package com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass.adapter;

/**
 * Keys for per-row fields. The converter writes them and the adapter reads them, so both sides
 * must use the same constant.
 */
public enum  WaitingForClassFiles {
    DATE,//日期
    DAI_SHANG_KE,//待上课
    STUDENT_MESSAGE,//学生信息
    PRICE,//价格
    LOCATION,//地址
    YU_XI_ZUO_YE,//预习作业
    COMPLETE,//已完成
     STATUS,
     HEAD,//头像
     TYPE,
    ID,
    //本次上课ID
    NIANJI_KEMU,
    NAME,
    PHONE,
    EVALUATION_STATUS,
    LONG,
    LAT,
    FROM,
    LONG_ID
}
