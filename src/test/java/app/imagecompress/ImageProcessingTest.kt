/*
 * Runs each tool end to end below the UI: requests go through ImageProcessorRepositoryImpl,
 * WorkManager runs ImageProcessorWorker against an in-memory SQLDelight database, and the test
 * then reads the revision rows and the output files. setUp must come first, since it builds the
 * database, registers a worker factory with the test WorkManager and creates the repository over
 * both. Inputs come from ffmpeg, and results are checked by byte size, decoded dimensions, pixel
 * colour, leading bytes or PDF page count.
 */
package app.imagecompress

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.exifinterface.media.ExifInterface
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.WorkManagerTestInitHelper
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.convert.FileSize
import app.convert.Image
import app.convert.ImageFormat
import app.convert.PageSize2
import app.convert.PdfStrategy
import app.convert.ResizeMode
import app.convert.RevisionEntity
import app.convert.SizeUnit
import app.database.Database
import app.dispatchers.AppDispatchers
import app.font.database.RevisionAdapters
import app.revision.dao.RevisionDaoImpl
import app.screen.CropResult
import com.lansavia.image.compressor.data.imageprocessing.workers.ImageProcessorWorker
import com.radzivon.bartoshyk.avif.coder.HeifCoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.LocalDateTime
import org.apache.pdfbox.Loader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.UUID

/**
 * The tools' requests go through ImageProcessorRepositoryImpl as the presenters call it;
 * WorkManager runs the real ImageProcessorWorker, which runs ffmpeg and records the revisions.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class ImageProcessingTest {
    @get:Rule val folder = TemporaryFolder()

    /**
     * With a plain Application configured, the test builds each object itself in setUp instead of
     * taking it from the app's component.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val dispatchers = AppDispatchers(Dispatchers.IO, Dispatchers.Main)
    private lateinit var dao: RevisionDaoImpl
    private lateinit var repository: ImageProcessorRepositoryImpl

    @Before
    fun setUp() {
        // A null database name gives an in-memory database, new for each test.
        val driver = AndroidSqliteDriver(Database.Schema, context, null)
        dao = RevisionDaoImpl(Database(driver, RevisionAdapters(EnumColumnAdapter())), dispatchers)
        val workerFactory = object : WorkerFactory() {
            // workerClassName is ignored: any worker WorkManager asks for is an
            // ImageProcessorWorker writing to the same dao the test reads.
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                ImageProcessorWorker(appContext, workerParameters, dispatchers, dao)
        }
        // Has to run before WorkManager.getInstance below, so that instance uses this factory.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setWorkerFactory(workerFactory).build(),
        )
        repository = ImageProcessorRepositoryImpl(
            WorkManager.getInstance(context), RevisionRepository(dao, dispatchers), dispatchers, dao,
        )
    }

    /** A noisy test picture, so that its size depends on the quality. */
    private fun image(name: String, width: Int = 1280, height: Int = 960): Image {
        val file = File(folder.root, name)
        // Uniform noise over testsrc2, saved at -q:v 1, the best quality, gives a large input that
        // compression clearly shrinks; with stderr merged, a failed run's output becomes the check
        // message.
        val process = ProcessBuilder(
            "ffmpeg", "-nostdin", "-v", "error", "-f", "lavfi", "-i", "testsrc2=size=${width}x$height",
            "-vf", "noise=alls=25:allf=u", "-frames:v", "1", "-q:v", "1", file.path,
        ).redirectErrorStream(true).start()
        check(process.waitFor() == 0) { process.inputStream.bufferedReader().readText() }
        return Image(name, folder.root.path, name, file.path, file.length(), width, height, 0L, 0L, LocalDateTime(2026, 1, 1, 0, 0))
    }

    private fun awaitWork(id: UUID): WorkInfo {
        val workManager = WorkManager.getInstance(context)
        // Polls every 50 ms up to 1200 times, about 60 seconds, returning once the work has
        // succeeded, failed or been cancelled; a null info keeps the loop polling.
        repeat(1200) {
            val info = workManager.getWorkInfoById(id).get()
            if (info != null && info.state.isFinished) return info
            Thread.sleep(50)
        }
        error("work $id did not finish")
    }

    /**
     * inJustDecodeBounds makes decodeFile fill in only the width and height, without loading
     * pixels.
     */
    private fun size(path: String): Pair<Int, Int> =
        BitmapFactory.Options().apply { inJustDecodeBounds = true; BitmapFactory.decodeFile(path, this) }
            .let { it.outWidth to it.outHeight }

    private fun finishedRows(id: UUID): List<RevisionEntity> {
        assertEquals(WorkInfo.State.SUCCEEDED, awaitWork(id).state)
        // Also requires every row of the run to be marked finished.
        return dao.getByUuid(id).onEach { assertTrue(it.isFinished) }
    }

    @Test
    fun presetCompressShrinksEachImageAndReportsProgress() = runBlocking {
        val images = listOf(image("a.jpg"), image("b.jpg"))
        val id = repository.compressImages(images, FileSize.MediumSize)
        val progress = withTimeout(60_000) {
            // transformWhile emits each item before testing it, so the finished item is collected
            // too and then collection stops.
            repository.observeProgress(id).transformWhile { emit(it); it?.state?.isFinished != true }.toList()
        }
        // Only RUNNING items with at least one image done count; distinct collapses repeats, so
        // progress must read 1 of 2, then 2 of 2, and nothing else.
        val running = progress.filter { it?.state == WorkInfo.State.RUNNING && it.current > 0 }
        assertEquals(listOf(1 to 2, 2 to 2), running.map { it!!.current to it.total }.distinct())

        val rows = finishedRows(id)
        assertEquals(images.map { it.path }.toSet(), rows.map { it.path }.toSet())
        rows.forEach {
            val output = File(it.output!!)
            assertTrue(it.newSize!! < it.originalSize)
            assertEquals(output.length(), it.newSize)
            // With the medium preset a 1280 x 960 input comes out at 960 x 720, in both the row
            // and the decoded file.
            assertEquals(960 to 720, it.newWidth to it.newHeight)
            assertEquals(960 to 720, size(output.path))
        }
    }

    @Test
    fun customSizeIsMet() = runBlocking {
        val id = repository.compressImages(listOf(image("c.jpg")), FileSize.CustomFileSize(50F, SizeUnit.Kilobyte))
        val row = finishedRows(id).single()
        // CompressImage allows 10 KB above targets up to 200 KB.
        assertTrue("${row.newSize}", row.newSize!! <= 60_000)
        assertEquals(File(row.output!!).length(), row.newSize)
    }

    @Test
    fun cancelDeletesTheRows() = runBlocking {
        val id = repository.compressImages(listOf(image("d.jpg"), image("e.jpg")), FileSize.SmallSize)
        // Right after compressImages returns, one row per image is already stored.
        assertEquals(2, dao.getByUuid(id).size)
        repository.cancel(id)
        // The rows are read only once the cancelled work has reached a finished state, and by then
        // they must be gone.
        awaitWork(id)
        assertEquals(emptyList<RevisionEntity>(), dao.getByUuid(id))
    }

    @Test
    fun editCropsThenResizes() = runBlocking {
        // The crop is given on a 640x480 preview of the 1280x960 source: 320x160 there, 640x320
        // in the source; halving it gives 320x160.
        val crop = CropResult(top = 60F, bottom = 220F, end = 400F, start = 80F, width = 640F, height = 480F, isFull = false)
        // PageSize2.Scaled(0.5F) halves the cropped region; the other two arguments are left null.
        val id = repository.process(listOf(image("f.jpg")), null, crop, PageSize2.Scaled(0.5F), null)
        val row = finishedRows(id).single()
        assertEquals(320 to 160, row.newWidth to row.newHeight)
        assertEquals(320 to 160, size(row.output!!))
    }

    @Test
    fun aPortraitCropFillsASquareTarget() = runBlocking {
        // 160x240 on the 640x480 preview is 320x480 in the source: scaled to 200 wide, then cut to 200x200.
        val crop = CropResult(top = 100F, bottom = 340F, end = 240F, start = 80F, width = 640F, height = 480F, isFull = false)
        val id = repository.process(listOf(image("j.jpg")), null, crop, PageSize2.Custom(200, 200), ResizeMode.Crop)
        assertEquals(200 to 200, size(finishedRows(id).single().output!!))
    }

    @Test
    fun heicOutputIsTurnedUprightByExifOrientation180() = runBlocking {
        // Red above blue, stored upside down: upright, blue is on top.
        val file = File(folder.root, "k.jpg")
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        Canvas(bitmap).drawRect(0F, 24F, 64F, 48F, Paint().apply { color = Color.BLUE })
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_180.toString()); saveAttributes() }
        val image = Image("k.jpg", folder.root.path, "k.jpg", file.path, file.length(), 64, 48, 0L, 0L, LocalDateTime(2026, 1, 1, 0, 0))
        val id = repository.convertImages(listOf(image), ImageFormat.Heic, null)
        // y = 4 lies in the top half of the 48-pixel height, which must be blue once the
        // orientation is applied.
        val top = HeifCoder().decode(File(finishedRows(id).single().output!!).readBytes()).getPixel(32, 4)
        assertTrue(Integer.toHexString(top), Color.blue(top) > 200 && Color.red(top) < 60)
    }

    @Test
    fun convertsPngToJpg() = runBlocking {
        // The 640 x 480 PNG input must come out at the same size.
        val id = repository.convertImages(listOf(image("g.png", 640, 480)), ImageFormat.Jpg, null)
        val output = File(finishedRows(id).single().output!!)
        assertEquals("jpg", output.extension)
        // FF D8 opens every JPEG file, so the content, not just the name, must be JPEG.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), output.readBytes().take(2))
        assertEquals(640 to 480, size(output.path))
    }

    @Test
    fun combinesJpgsIntoOnePdf() = runBlocking {
        // Combined gives a single row for both inputs, and its PDF must hold one page per image.
        val id = repository.convertImages(listOf(image("h.jpg"), image("i.jpg")), ImageFormat.Pdf(PdfStrategy.Combined), null)
        val row = finishedRows(id).single()
        assertEquals("application/pdf", row.mimeType)
        Loader.loadPDF(File(row.output!!)).use { assertEquals(2, it.numberOfPages) }
    }
}
