package com.lorrevo.allinflow.console.application.service.impl;

import com.lorrevo.allinflow.console.acl.repository.HomePageRepository;
import com.lorrevo.allinflow.console.domain.entity.HomePageDO;
import com.lorrevo.allinflow.console.facade.HomePageService;
import com.lorrevo.allinflow.console.facade.dto.HomePageDTO;
import com.lorrevo.framework.beans.core.base.FrameworkService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("PageService")
public class HomePageServiceImpl implements HomePageService, FrameworkService {

    @Autowired
    private HomePageRepository homePageRepository;

    /**
     * Copies into a fresh HomePageDO on every call, so no filter state carries over from one query
     * to the next.
     */
    private HomePageDO toDo(HomePageDTO homePageDTO) {
        return beanCopy(homePageDTO, new HomePageDO());
    }

    @Override
    public List<HomePageDTO> queryAll(HomePageDTO homePageDTO) {
        // beansCopy turns each returned HomePageDO into a HomePageDTO, keeping domain objects out
        // of the facade's return type.
        return beansCopy(homePageRepository.queryAll(toDo(homePageDTO)), HomePageDTO.class);
    }

    @Override
    public List<Map<String, Object>> querySummaryAll(HomePageDTO homePageDTO) {
        return homePageRepository.querySummaryAll(toDo(homePageDTO));
    }

    @Override
    public List<Map<String, Object>> queryPaasSummaryByPage(HomePageDTO homePageDTO) {
        return homePageRepository.queryPaasSummaryByPage(toDo(homePageDTO));
    }

    @Override
    public List<Map<String, Object>> queryIaasSummary(HomePageDTO homePageDTO) {
        return homePageRepository.queryIaasSummary(toDo(homePageDTO));
    }

    @Override
    public List<Map<String, Object>> queryWXIndex(HomePageDTO homePageDTO) {
        return homePageRepository.queryWXIndex(toDo(homePageDTO));
    }
}
