// Stand-in for HMS's pay result. Huawei's own signature can't be made here: a paid answer carries the request
// that was paid, with the request's own sign, for PaySignUtil.checkSign.
package com.huawei.hms.support.api.pay;

import com.huawei.hms.support.api.entity.pay.PayReq;

public class PayResultInfo {
	public final PayReq request;

	public PayResultInfo(PayReq request) {
		this.request = request;
	}
}
