(ns welsabex.client.senders.SenderException)
