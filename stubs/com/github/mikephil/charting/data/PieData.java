// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// the one data set of a PieChart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;
import java.util.Collections;

public class PieData extends ChartData<PieDataSet> {
    private PercentFormatter valueFormatter;

    public PieData(PieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }

    public PieDataSet getDataSet() {
        return getDataSets().get(0);
    }

    public PercentFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(PercentFormatter formatter) {
        valueFormatter = formatter;
    }
}
