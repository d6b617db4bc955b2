/*
 * Runs one of several background jobs, chosen by an integer type code, for the random-number
 * screens: fetching the lottery list, loading country names, drawing a coin, drawing an integer,
 * or drawing lottery ticket numbers. Each job follows AsyncTask's order. onPreExecute runs on the
 * UI thread, shows progress and, for the draw jobs, starts an animation that moves the previous
 * result into the history. doInBackground fetches or generates values through the activity's
 * viewState and then polls a fragment flag until that animation is done. onPostExecute shows the
 * result or a toast, re-reading the weakly held fragment each time.
 */
package app.lotto

import android.graphics.Rect
import android.os.AsyncTask
import app.prefs.AppPrefs
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.AbsListView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import app.coins.loader.CoinFragment
import app.ui.TextListAdapter
import app.ui.AppUtil
import countries.CountryNames
import integer.IntegerFragment
import measure.TextMeasure

import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList

import javax.xml.parsers.ParserConfigurationException

import org.mivavan.randomapp.R
import org.mivavan.randomapp.activity.RandomActivity
import org.mivavan.randomapp.network.model.Lottery
import org.xml.sax.SAXException

/**
 * The type code fixed at construction selects the matching branch in all three callbacks; any code
 * other than 0 to 3, including RANDOM_STRING, falls into the ticket-drawing branch, which expects
 * a LottoResultFragment behind the reference.
 */
class RandomTask : AsyncTask<Any, Any, Any> {
    /**
     * Weak reference to the fragment that started the task. Its expected class depends on type,
     * and each callback casts it again because it may have been cleared since the last step.
     */
    private val ownerRef: WeakReference<*>
    private val type: Int
    /**
     * Holds either the RandomActivity or, for RANDOM_STRING, an empty String. Branches cast it to
     * whichever of the two they expect.
     */
    private val context: Any

    /**
     * Used when the caller already has the activity, so nothing is read from the referenced
     * fragment.
     */
    constructor(activity: RandomActivity, ref: WeakReference<*>, taskType: Int) {
        this.ownerRef = ref
        this.type = taskType
        this.context = activity
    }

    /**
     * Derives context from the fragment: GET_COUNTRIES reads it from a LottoResultFragment,
     * RANDOM_STRING stores an empty string, and every other code reads it from a
     * LotteryListFragment. Except for RANDOM_STRING, the fragment must still be reachable and
     * attached when this runs.
     */
    constructor(ref: WeakReference<*>, taskType: Int) {
        this.ownerRef = ref
        this.type = taskType
        context = when (taskType) {
            GET_COUNTRIES -> (ref.get() as LottoResultFragment?)?.requireActivity() as RandomActivity
            RANDOM_STRING -> ""
            else -> (ref.get() as LotteryListFragment?)?.requireActivity() as RandomActivity
        }
    }

    /**
     * Runs on the worker thread. The value returned here is passed to onPostExecute, whose branch
     * for the same type casts it back to List<Lottery>, List<String>, Int or null.
     */
    public override fun doInBackground(vararg params: Any): Any? {
        return when (type) {
            // Fetches the lottery list with a blocking call through viewState's api. The result is
            // null when viewState is null or when a caught exception occurs.
            LOTTERY_LIST -> try {
                val activity = context as RandomActivity
                activity.viewState?.let { it.api.lotteries.execute().body() }
            } catch (e: IOException) {
                val activity = context as RandomActivity
                // Toasts must be shown on the main thread, so the message is posted there from
                // this worker thread.
                activity.runOnUiThread {
                    Toast.makeText(activity, R.string.ex_toast_external_json, Toast.LENGTH_LONG).show()
                }
                e.printStackTrace()
                null
            } catch (e: ParserConfigurationException) {
                e.printStackTrace()
                null
            } catch (e: SAXException) {
                e.printStackTrace()
                null
            }

            // Any caught failure yields an empty list. A missing viewState yields null instead,
            // and onPostExecute stores either value as it is.
            GET_COUNTRIES -> try {
                val activity = context as RandomActivity
                activity.viewState?.loadCountryNames()
            } catch (e: IOException) {
                e.message
                e.printStackTrace()
                emptyList<Any>()
            } catch (e: ParserConfigurationException) {
                e.message
                e.printStackTrace()
                emptyList<Any>()
            } catch (e: SAXException) {
                e.message
                e.printStackTrace()
                emptyList<Any>()
            } catch (e: Exception) {
                e.message
                e.printStackTrace()
                emptyList<Any>()
            }

            RANDOM_COIN -> {
                val instance = (ownerRef.get()) as CoinFragment?
                // A collected fragment leaves no activity to ask, so no coin is drawn.
                val activity = instance?.requireActivity() as RandomActivity? ?: return null
                // Calls generateIntegers with the arguments 1, 0, 1 and true. The first element of
                // the returned array becomes the value delivered to onPostExecute.
                val randomCoinResult = activity.viewState!!
                    .generateIntegers(1, 0, 1, true)
                // wait until the running animation has finished
                while (instance?.waitingForTask == true) {
                    try {
                        // Polls every 100 ms until waitingForTask turns false. An interrupt is
                        // only logged, so the loop keeps waiting afterwards.
                        Thread.sleep(100)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
                // The draw happens before the wait, so generating overlaps the animation and only
                // the delivery of the result is held back.
                if (randomCoinResult != null) randomCoinResult[0] as Int?
                else null
            }

            RANDOM_INTEGER -> try {
                // A cleared fragment yields null and skips the draw entirely.
                val instance = (ownerRef.get()) as IntegerFragment?
                if (instance != null) {
                    // Params must all be Ints. Missing ones fall back to 1, 0 and 100 for the
                    // three generateIntegers arguments.
                    val results = (params as Array<out Int?>).let {
                        (instance.requireActivity() as RandomActivity).viewState!!.generateIntegers(
                            it[0] ?: 1,
                            it[1] ?: 0,
                            it[2] ?: 100,
                            true
                        )
                    }
                    // The value is null when the generator returned nothing, and onPostExecute
                    // then shows an empty result.
                    val randIntResult = if (results != null) results[0] as Int? else null
                    // Waits on the animating flag, which the RANDOM_INTEGER branch of onPreExecute
                    // sets, so the new value is not shown before the old one reaches the history.
                    while (instance.animating) {
                        try {
                            Thread.sleep(100)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                    randIntResult
                } else {
                    null
                }
            } catch (err: Error) {
                // Only an Error thrown while drawing or waiting is caught here. It is reported
                // with an invalid_number toast and yields null.
                val activity = context as RandomActivity
                activity.runOnUiThread {
                    Toast.makeText(activity, R.string.invalid_number, Toast.LENGTH_LONG).show()
                }
                null
            }

            else -> {
                val instance = (ownerRef.get()) as LottoResultFragment?
                if (instance != null) {
                    val lottery = instance.lottery!!
                    // n is the number of sets. The length, min and max lists of the first ticket
                    // format must each have at least n entries, or the indexing below throws.
                    val numSets = lottery.ticketFormats!![0].n
                    val length = arrayListOf<Int>()
                    val min = arrayListOf<Int>()
                    val max = arrayListOf<Int>()
                    val replacement = arrayListOf<Boolean>()
                    val numsList = arrayListOf<String>()
                    instance.lottery!!.ticketFormats!![0].let { ticketFormat ->
                        for (i in 0 until numSets) {
                            length.add(ticketFormat.length!![i])
                            min.add(ticketFormat.min!![i])
                            max.add(ticketFormat.max!![i])
                            // A short replacement list is padded with its first entry, or with
                            // false if it is empty. For example, n = 2 with replacement [true]
                            // gives [true, true].
                            replacement.add(ticketFormat.replacement.getOrElse(i) {
                                ticketFormat.replacement.firstOrNull() ?: false
                            })
                        }
                        // The result is read below as one iterable of numbers per set, indexed by
                        // set. A null result leaves numsList empty.
                        val randomNumbers = (instance.requireActivity() as RandomActivity).viewState!!
                            .randomNumbers(
                                numSets,
                                length,
                                min,
                                max,
                                replacement
                            )
                        for (i in 0 until numSets) {
                            // Each set uses its own format string, falling back to the first one
                            // or to "%d". For example, "%02d" turns 7 into "07".
                            val formatting = ticketFormat.formatting.getOrElse(i) {
                                ticketFormat.formatting.firstOrNull() ?: "%d"
                            }
                            // All sets are flattened into a single list in set order, so set
                            // boundaries are not kept in the returned strings.
                            randomNumbers?.get(i)?.forEach { num -> numsList.add(String.format(formatting, num)) }
                        }
                    }
                    // wait until the running animation has finished
                    while (instance.waitingForTask) {
                        try {
                            Thread.sleep(100)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                    // Only an empty list or null reaches onPostExecute as a failed draw, and that
                    // branch then shows a toast.
                    numsList
                } else null
            }
        }
    }

    /**
     * Runs on the UI thread before doInBackground. For the draw types, it is what sets the flags
     * that doInBackground waits on.
     */
    public override fun onPreExecute() {
        when (type) {
            LOTTERY_LIST -> {
                // Unlike the other branches, this cast is non-null, so the list fragment must
                // still be alive when the task starts.
                val instance = ownerRef.get() as LotteryListFragment
                instance.progressBar2.visibility = View.VISIBLE
                super.onPreExecute()
            }
            GET_COUNTRIES -> {
                super.onPreExecute()
                val instance = ownerRef.get() as LottoResultFragment?
                instance!!.setProgressVisible(true)
            }

            RANDOM_COIN -> {
                val instance = ownerRef.get() as CoinFragment?
                instance?.hideMessage()
                instance?.setProgressVisible(true)
                instance?.modeSpinner?.isEnabled = false
                // Only a result that is already shown is animated. With an empty layout nothing
                // moves and waitingForTask keeps its current value.
                if (instance?.resultContainer != null && !instance!!.resultContainer!!.isEmptyLayout()) {
                    val row = instance.historyView!!.currentRow
                    // A row holds 6 cells. When the current row is missing or full, the history is
                    // laid out again before the target slot is computed.
                    if (row == null || row.childCount == 6) instance.historyView!!.relayout()
                    val result: View = instance.resultContainer!!
                    val history = instance.historyView!!
                    val top = history.activity.mainLayoutHelper.getBannerHeight()
                    val rowTop = top + 5f
                    val container = history.currentRow
                    // target slot of the current result inside the history
                    val rect = if (container == null) {
                        // With no row, the slot is the first cell: 5 px from the left and 5 px
                        // below the banner.
                        Rect(
                            5f.toInt(),
                            rowTop.toInt(),
                            (5f + history.cellSize).toInt(),
                            (rowTop + history.cellSize).toInt()
                        )
                    } else {
                        val childCount = container.childCount
                        // The gap is 5 per existing child and is added twice, so x =
                        // cellSize*childCount + 10*childCount. For example, cellSize 40 with 3
                        // children gives x = 150. An empty or full row restarts at x = 5.
                        val gap = childCount * 5
                        var x = (history.cellSize * childCount + (gap + gap)).toFloat()
                        if (childCount == 0 || childCount == 6) x = 5f
                        val containerTop = container.top.toFloat()
                        // y is rowTop plus one cellSize for a full row, so the item lands on the
                        // next row. Otherwise y is rowTop plus the row's own top.
                        var y = rowTop + (if (childCount == 6) history.cellSize.toFloat() else containerTop)
                        // When the history fits its parent, or its ScrollView is no taller than
                        // the history plus one row while the row is full, the slot is pinned to
                        // the last visible row.
                        var toBottom = history.fitsInParent()
                        if (!toBottom) {
                            val parent = history.parent as ScrollView?
                            toBottom = parent != null &&
                                parent.height <= history.height + history.rowHeight &&
                                childCount == 6
                        }
                        if (toBottom) {
                            if (history.scrollParent == null) history.scrollParent = history.parent as ScrollView
                            // The pinned y is the banner height plus the scroll view height, minus
                            // one row, plus the usual 5 px margin.
                            y = top + history.scrollParent!!.height - history.rowHeight + 5f
                        }
                        Rect(
                            x.toInt(),
                            y.toInt(),
                            (x + history.cellSize).toInt(),
                            (y + history.cellSize).toInt()
                        )
                    }
                    // The offsets move the result view from its own top-left corner to the slot.
                    // For example, left 100 and slot left 150 give dx = 50.
                    val dx = -(result.left - rect.left)
                    val dy = -(result.top - rect.top)
                    val vect = TranslateAnimation(0f, dx.toFloat(), 0f, dy.toFloat())
                    // The duration comes from a string resource parsed as an integer, so that
                    // resource must hold a plain number or parseInt throws.
                    val dur = Integer.parseInt(
                        instance.resources.getString(R.string.state_anim_durationc)
                    )
                    vect.duration = dur.toLong()
                    vect.setAnimationListener(AnimationStateListener(3, instance))
                    // Set here, not only when the first frame starts the animation, so that
                    // doInBackground waits for it (as the card mode does).
                    instance.waitingForTask = true
                    instance.resultContainer!!.animateToHistory(vect, instance.historyView)
                }
                super.onPreExecute()
            }

            RANDOM_INTEGER -> {
                val instance = ownerRef.get() as IntegerFragment?
                if (instance != null) {
                    instance.setProgressVisible(true)
                    instance.hideMessage()
                    // The previous result is measured as a history text item to decide whether it
                    // still fits on the current row.
                    if (!instance.resultContainer!!.isEmptyLayout()) {
                        val result = instance.resultContainer!!
                        val history = instance.historyView!!
                        val resultText = result.resultView!!
                        val topBar = (history.context as RandomActivity).mainLayoutHelper
                        val item = history.createTextView(history.textColor)
                        item.text = resultText.text.toString()
                        val container = history.currentRow!!
                        val space = history.remainingWidth(container)
                        val width = TextMeasure.measureWidth(item, true)
                        val top = topBar.getBannerHeight()
                        val childCount = container.childCount
                        val rowTop = container.top.toFloat()
                        // place the result next to the last entry, or in a new line if it doesn't fit
                        var x = 10f
                        var y: Float
                        // If the row has entries and the text fits in the remaining width, it
                        // lands 10 px right of the last entry on the same row. Otherwise it starts
                        // at x = 10 one rowHeight lower. An empty row starts at x = 10 on that
                        // same row.
                        if (childCount != 0) {
                            if (space > width) {
                                x = ((container.getChildAt(childCount - 1) as TextView).right + 10).toFloat()
                                y = rowTop + top
                            } else if (space <= width) {
                                y = rowTop + top + history.rowHeight
                            } else {
                                y = 0f
                                x = 0f
                            }
                        } else {
                            y = rowTop + top
                        }
                        // When the history fits its parent, this overrides the row choice and puts
                        // y on the last row of the scroll parent.
                        if (history.fitsInParent()) {
                            y = top + history.scrollParent!!.height - history.rowHeight
                        }
                        // The first and second values of the pair are cast to Int and used as the
                        // width and height of the target slot.
                        val pair = history.measureView(resultText)
                        val rect = Rect(
                            x.toInt(),
                            y.toInt(),
                            (x + (pair.first as Int)).toInt(),
                            (y + (pair.second as Int)).toInt()
                        )
                        val dx = -(result.left - rect.left)
                        val dy = -(result.top - rect.top)
                        val vect = TranslateAnimation(0f, dx.toFloat(), 0f, dy.toFloat())
                        val dur = Integer.parseInt(
                            instance.resources.getString(R.string.state_anim_durationc)
                        )
                        vect.duration = dur.toLong()
                        vect.setAnimationListener(AnimationStateListener(6, instance))
                        // Set here, not only when the first frame starts the animation, so that
                        // doInBackground waits for it (as the card mode does).
                        instance.animating = true
                        instance.resultContainer!!.animateToHistory(vect, instance.historyView)
                    }
                }
                super.onPreExecute()
            }

            else -> {
                val instance = ownerRef.get() as LottoResultFragment?
                if (instance != null) {
                    instance.setProgressVisible(true)
                    instance.hideMessage()
                    // The lottery spinner stays disabled until onPostExecute re-enables it, so the
                    // lottery cannot change during a draw.
                    instance.spinner!!.isEnabled = false
                    // The view scrolls to the previous result only if one is shown.
                    if (!instance.resultContainer!!.isEmptyLayout()) instance.scrollToResult()
                    // no lottery chosen yet: load it first instead of drawing
                    if (instance.lottery == null) {
                        instance.isRestoring = true
                        // doInBackground dereferences lottery with !!, so the draw is
                        // cancelled. After cancel, AsyncTask does not deliver a result to
                        // onPostExecute.
                        LotteryLoadTask(WeakReference(instance)).execute()
                        cancel(true)
                    }
                }
                super.onPreExecute()
            }
        }
    }

    /**
     * Runs on the UI thread with doInBackground's value. Each branch re-reads the fragment, which
     * may have been cleared meanwhile.
     */
    public override fun onPostExecute(result: Any?) {
        when (type) {
            LOTTERY_LIST -> {
                // Null means the fetch failed or viewState was missing, and in that case a warning
                // toast is shown instead of the list.
                val jData = result as List<Lottery>?
                val instance = ownerRef.get() as LotteryListFragment?
                instance?.progressBar2?.visibility = View.GONE
                val activity = context as RandomActivity
                if (jData != null) {
                    // Each country value is converted to its display name. The names are sorted
                    // only when there is more than one.
                    val countryNames = AppUtil.getCountries(jData)
                    val nation = ArrayList<String>()
                    countryNames.forEach {
                        nation.add(CountryNames.displayName(it as String))
                    }
                    if (nation.size > 1) nation.sort()
                    val adapter = TextListAdapter(activity, nation)
                    instance?.lotteryList?.adapter = adapter
                    instance?.lotteryList?.choiceMode = AbsListView.CHOICE_MODE_SINGLE
                    instance?.let {
                        it.lotteryList?.onItemClickListener = ItemClickListener(nation, it, 0)
                    }
                    // Restores the saved country choice. The stored lotteryCountry value is
                    // converted to its display name and, if the adapter contains it, selected
                    // through a Runnable posted to the list.
                    val name = AppPrefs.prefs(activity)
                        .getString("lotteryCountry", "")
                    if (name != "") {
                        val iCountry = adapter.items.indexOf(CountryNames.displayName(name))
                        if (iCountry >= 0) {
                            instance?.let { it.lotteryList?.post(ListSelectRunnable(it, iCountry, 0)) }
                        }
                        super.onPostExecute(result)
                    }
                } else Toast.makeText(
                    activity,
                    instance?.getString(R.string.lottery_warn_text),
                    Toast.LENGTH_LONG
                ).show()
            }

            GET_COUNTRIES -> {
                val results = result as List<String>?
                val instance = ownerRef.get() as LottoResultFragment?
                instance?.pendingTasks = results
                super.onPostExecute(result)
            }

            RANDOM_COIN -> {
                val coin = result as Int?
                val instance = ownerRef.get() as CoinFragment?
                instance?.setProgressVisible(false)
                instance?.modeSpinner?.isEnabled = true
                // A null coin means the draw failed or the fragment was gone, and only a toast is
                // shown then.
                if (coin != null) {
                    instance?.resultContainer?.showCoin(coin, instance.currentCoin, true)
                    instance?.showDateAndTime()
                } else {
                    Toast.makeText(context as RandomActivity, R.string.invalid_number, Toast.LENGTH_SHORT).show()
                }
                super.onPostExecute(result)
            }

            RANDOM_INTEGER -> {
                val coin = result as Int?
                super.onPostExecute(result)
                val instance = ownerRef.get() as IntegerFragment?
                if (instance != null) {
                    // Progress is hidden before the result is written, whether or not the draw
                    // succeeded.
                    instance.setProgressVisible(false)
                    // A failed draw leaves the result empty and the copy button off.
                    instance.resultContainer!!.setInput((coin ?: "").toString())
                    if (instance.copyButton != null) {
                        val bool = (coin ?: "").toString().isNotEmpty()
                        instance.copyButton!!.isEnabled = bool
                        instance.copyButton!!.isClickable = bool
                    }
                    instance.showDateAndTime()
                }
            }

            else -> {
                // Holds the formatted ticket numbers from the default doInBackground branch, in
                // set order.
                val results = (result) as List<String>?
                val instance = ownerRef.get() as LottoResultFragment?
                instance?.let {
                    it.setProgressVisible(false)
                    it.spinner!!.isEnabled = true
                    if (!results.isNullOrEmpty()) {
                        it.hideMessage()
                        // showResult receives the same first ticket format that was used for
                        // drawing, so the display matches the number of sets.
                        it.resultContainer!!.showResult(
                            results.map {string -> string.toString() }.toTypedArray(),
                            it.lottery!!.ticketFormats!![0],
                            true
                        )
                        // selectedLottery is updated only after a successful draw, so a failed
                        // draw keeps the previous selection.
                        it.selectedLottery = it.lottery
                        it.showDateAndTime()
                    } else {
                        // The task's context doubles as a message here. An empty String falls back
                        // to the loading_error text.
                        Toast.makeText(it.activity, (context as String).ifEmpty { it.getString(R.string.loading_error) }, Toast.LENGTH_LONG).show()
                    }

                    if (it.copyButton != null) {
                        // The copy button is usable only when at least one number was drawn.
                        val bool = !(results == null || results.isEmpty())
                        it.copyButton!!.isEnabled = bool
                        it.copyButton!!.isClickable = bool
                    }
                }

                super.onPostExecute(result)
            }
        }
    }

    /**
     * RANDOM_STRING matches no branch in the three callbacks. It only changes which context the
     * constructor stores before the default branch runs.
     */
    companion object {
        private const val LOTTERY_LIST = 0
        private const val GET_COUNTRIES = 1
        private const val RANDOM_COIN = 2
        private const val RANDOM_INTEGER = 3
        private const val RANDOM_STRING = 4
    }
}
