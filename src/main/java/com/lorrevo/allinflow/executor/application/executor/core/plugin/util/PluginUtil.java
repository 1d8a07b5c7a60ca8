/*
 * Works out how many fixed-size batches are needed to cover a total.
 */
package com.lorrevo.allinflow.executor.application.executor.core.plugin.util;

public class PluginUtil {

    /**
     *  根据每个线程所需要处理的数据量，计算最少需要的线程数
     * @param every  每次处理的数量
     * @param total  总共需要处理的数量
     * @return
     */
    public static int getThreadAmount(int every,int total){
        // Ceiling division: every=100, total=250 gives 2 with remainder 50, so 3. every must not
        // be zero, since that throws ArithmeticException.
        int amount = 0;
        if(total % every == 0){
            amount = (total / every);
        }else{
            amount = (total / every) + 1;
        }
        return amount;
    }
}
