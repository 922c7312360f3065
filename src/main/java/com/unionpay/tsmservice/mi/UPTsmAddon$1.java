package com.unionpay.tsmservice.mi;

import android.os.Handler;
import android.os.Message;

final class UPTsmAddon$1 implements Handler.Callback
{
	final UPTsmAddon addon;

	UPTsmAddon$1(UPTsmAddon addon)
	{
		this.addon = addon;
	}

	// Dispatches message 0 and message 1 to the add-on; any other message is not handled
	@Override
	public final synchronized boolean handleMessage(Message message)
	{
		switch (message.what)
		{
		default:
			return false;
		case 0:
			UPTsmAddon.handleWhatZero();
			return true;
		case 1:
		}
		// Case 1 leaves the switch and reaches this call; returning true tells the Handler the
		// message was handled.
		UPTsmAddon.handleWhatOne();
		return true;
	}
}
