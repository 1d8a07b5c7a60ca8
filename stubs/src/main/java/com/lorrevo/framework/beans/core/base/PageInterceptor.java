/*
 * Stand-in for the outside framework's paging: every mapped statement whose id ends in "ByPage",
 * called with a BaseInfo that asks for a page size, is counted and cut to that page in MariaDB.
 * The count lands in the parameter's total, in the returned list and in each row that is a BaseInfo.
 */
package com.lorrevo.framework.beans.core.base;

import com.lorrevo.framework.beans.core.vo.BaseInfo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.apache.ibatis.cache.CacheKey;
import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.plugin.Interceptor;
import org.apache.ibatis.plugin.Intercepts;
import org.apache.ibatis.plugin.Invocation;
import org.apache.ibatis.plugin.Signature;
import org.apache.ibatis.scripting.defaults.DefaultParameterHandler;
import org.apache.ibatis.session.ResultHandler;
import org.apache.ibatis.session.RowBounds;
import org.springframework.stereotype.Component;

@Component
@Intercepts(@Signature(type = Executor.class, method = "query",
        args = {MappedStatement.class, Object.class, RowBounds.class, ResultHandler.class}))
public class PageInterceptor implements Interceptor {

    /** 带总条数的分页结果 */
    public static class PageList<E> extends ArrayList<E> {
        private static final long serialVersionUID = 1L;
        private final int total;

        public PageList(List<E> rows, int total) {
            super(rows);
            this.total = total;
        }

        public int getTotal() {
            return total;
        }
    }

    public static int totalOf(List<?> list) {
        if (list instanceof PageList) {
            return ((PageList<?>) list).getTotal();
        }
        return list == null ? 0 : list.size();
    }

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        Object[] args = invocation.getArgs();
        MappedStatement ms = (MappedStatement) args[0];
        Object param = args[1];
        if (!ms.getId().endsWith("ByPage") || !(param instanceof BaseInfo) || ((BaseInfo) param).getSize() == null || ((BaseInfo) param).getSize() <= 0) {
            return invocation.proceed();
        }
        BaseInfo info = (BaseInfo) param;
        Executor executor = (Executor) invocation.getTarget();
        BoundSql boundSql = ms.getBoundSql(param);
        int total;
        Connection conn = executor.getTransaction().getConnection();
        try (PreparedStatement ps = conn.prepareStatement("select count(*) from (" + boundSql.getSql() + ") page_count")) {
            new DefaultParameterHandler(ms, param, boundSql).setParameters(ps);
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                total = rs.getInt(1);
            }
        }
        info.setTotal(total);
        long offset = (long) (Math.max(info.getPage() == null ? 1 : info.getPage(), 1) - 1) * info.getSize();
        BoundSql pageSql = new BoundSql(ms.getConfiguration(), boundSql.getSql() + " limit " + offset + "," + info.getSize(),
                boundSql.getParameterMappings(), param);
        boundSql.getAdditionalParameters().forEach(pageSql::setAdditionalParameter);
        CacheKey key = executor.createCacheKey(ms, param, RowBounds.DEFAULT, pageSql);
        List<Object> rows = executor.query(ms, param, RowBounds.DEFAULT, (ResultHandler<?>) args[3], key, pageSql);
        for (Object row : rows) {
            if (row instanceof BaseInfo) {
                ((BaseInfo) row).setTotal(total);
            }
        }
        return new PageList<>(rows, total);
    }
}
