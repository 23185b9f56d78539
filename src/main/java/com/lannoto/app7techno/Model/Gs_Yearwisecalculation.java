package com.lannoto.app7techno.Model;

/**
 * One year's row of the repayment schedule; Month holds the year's index.
 */
public class Gs_Yearwisecalculation extends Gs_Monthwisecalculation {
}
