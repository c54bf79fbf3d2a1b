package account;

import static org.junit.Assert.assertEquals;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.teltenex.camera.service.MyWorker;

/** Job 8: the background worker does its work when WorkManager runs it (through its real constructor). */
@RunWith(RobolectricTestRunner.class)
public class WorkerTest {

    @Test
    public void workerDoesItsWork() {
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, Executors.newSingleThreadExecutor(), null, null, null, null);
        MyWorker worker = new MyWorker(RuntimeEnvironment.getApplication(), params);
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
    }
}
