/*
 * Helpers shared by the Robolectric tests: waiting on the looper, waiting on LiveData, and
 * checking which activity was started.
 */
package app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (and lets background work land) until the condition holds. */
fun runUntil(condition: () -> Boolean) {
    // Tries at most 1000 rounds, which is 100 s of looper time and 10 s of real sleep, before
    // failing.
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (condition()) return
        // The real sleep gives background threads time to post their results.
        Thread.sleep(10)
    }
    throw AssertionError("condition never held")
}

fun <T> LiveData<T>.await(until: (T) -> Boolean): T {
    // An observer keeps the LiveData active so it keeps its value up to date.
    observeForever {}
    runUntil { value?.let(until) == true }
    return value!!
}

/** The activity the app started next. */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/**
 * Takes the next started intent off the queue and checks its target class.
 */
fun assertOpened(screen: Class<out Activity>): Intent = nextStarted()!!.also { assertEquals(screen.name, it.component?.className) }
