package request;

import A4.d_2;

import C4.c_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import A4.o;

import v4.e_2;

public final class RequestExecutor implements RequestHandler {

    public static final Logger LOG = Logger.getLogger(o.class.getName());

    public final Executor executor;
    public final e_2 network;
    public final d_2 repository;
    public final B4.d_2 settings;
    public final c_2 tracker;

    public RequestExecutor(
            Executor executor,
            e_2 network,
            d_2 repository,
            B4.d_2 settings,
            c_2 tracker) {
        this.executor = executor;
        this.network = network;
        this.repository = repository;
        this.settings = settings;
        this.tracker = tracker;
    }

}
