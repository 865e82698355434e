(ns welsabex.server.util.IdempotentPutException)
