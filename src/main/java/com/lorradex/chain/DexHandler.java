/*
 * A chain step that needs the load state, its request, the response and its ad data all present
 * and a resolvable placement. With them it builds one report event, records cache and request
 * reports, then lets the response handle that event. Any missing piece sends control to the next
 * handler instead.
 */
package com.lorradex.chain;

import com.lorradex.annotation.KeepMetadata;
import com.lorradex.config.ConfigManager;
import com.lorradex.event.ReportEvent;
import com.lorradex.placement.PlacementHelper;
import com.lorradex.report.Reporter;
import com.lorradex.request.AdRequest;
import com.lorradex.response.AdResponse;
import com.lorradex.state.LoadState;
import com.lorradex.vo.AdVo;

/**
 *  Reports the dex placement and hands the response over, or passes on to the next handler.
 */
@KeepMetadata({0, 1, 1016, 39})
public class DexHandler implements  Handler2 {
    @Override
    public void handle(Context2 context) {
        LoadState state =context.getState();
        AdResponse response = context.getResponse();
        if (state == null || response == null) {
            // A missing state or response skips this step rather than failing;
            // HandlerChain.proceed runs the next handler if one exists.
            context.proceed(DexHandler.this);
            return;
        }
        AdRequest yvAdRequest = state.getAdRequest();
        AdVo yvAdVo = response.getAdVo();
        if (yvAdRequest == null || yvAdVo == null) {
            context.proceed(DexHandler.this);
            return;
        }
        // A null result means no placement for this request and ad pair, which also passes control
        // onward.
        PlacementHelper.PlacementInfo placementInfomation =  PlacementHelper.getPlacementInfo(yvAdRequest,yvAdVo);
        // Once a placement resolves, proceed is not called, so later handlers do not run for this
        // response.
        if (placementInfomation != null) {
            // The same event object goes to both reports and to the response handler, so the flag
            // put next reaches all three.
            ReportEvent reportEvent = new ReportEvent(81018, placementInfomation.placementId);
        /*
        ext property
         */
            reportEvent.put("is_dex_adapter",  response.isDexAdapter() ? 1 : 0);
        /*
        report cache
         */
            Reporter.reportCache(yvAdVo, yvAdRequest, ConfigManager.getInstance().getConfig(yvAdVo.getSourceId()), response.getLoadType() , 2
                    , response.getSlotId(), response.getRequestId(), response.getTraceId(), reportEvent,-1L,false,false);
        /*
        report request
         */
            Reporter.reportRequest(reportEvent, yvAdRequest, yvAdVo, response.getSlotId(),
                    response.getRequestId(), response.getTraceId(), ConfigManager.getInstance().getConfig(yvAdVo.getSourceId()), 0L, null, null,null,0L);
        /*
        response handler
         */
            response.handleResponse(reportEvent, yvAdVo);
        } else {
            context.proceed(DexHandler.this);
        }
    }
}
